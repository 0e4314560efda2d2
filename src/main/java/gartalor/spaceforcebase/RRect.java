/*
 * Rectangle given by a center, width, height and rotation angle, with an overlap test, an iterator
 * over its unrotated corners and a nearest-point query. At four recognised angles it maps to an
 * axis-aligned RectF, so collides can use RectF.intersects. Other angles fall back to testing
 * whether either rectangle contains a corner of the other in rotated coordinates.
 */
package gartalor.spaceforcebase;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Iterator;

import gartalor.GamePackage.DPoint;

public class RRect implements Iterable<DPoint> {
	
	private float angle;
	private float cX;
	private float cY;
	private float width;
	private float height;

	
	public float getAngle() {
		return angle;
	}

	public float getcX() {
		return cX;
	}

	public float getcY() {
		return cY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public RRect(float angle, float cX, float cY,float width,float height) {
		this.angle = angle;
		this.cX = cX;
		this.cY = cY;
		this.width = width;
		this.height = height;
	}
	
	public boolean collides(RRect other) {
		final RectF thisRectF = this.getRectF();
		final RectF otherRectF = other.getRectF();
		// Both must be axis-aligned for the intersects path; otherwise corner containment is tried
		// in both directions.
		return thisRectF != null && otherRectF != null ? RectF.intersects(thisRectF,otherRectF) :
			containsPointFrom(this,thisRectF,other) ||
			containsPointFrom(other,otherRectF,this);
	}

	/**
	 * With a RectF the test is plain containment; otherwise the center and each point are rotated
	 * by the angle and compared per axis against the half extents. The comparison is strict, so
	 * points exactly on an edge do not count.
	 */
	private static boolean containsPointFrom(RRect rrect,RectF rectf, Iterable<DPoint> points) {
		boolean result = false;
		if(rectf!=null) { 
			for(Iterator<DPoint> it = points.iterator();it.hasNext();) {
				DPoint p = it.next();
				if(rectf.contains(p.getX(), p.getY())) return true;
			}
		} else {
			// Rotated rectangle: points are tested until one lies inside
			double cx = Math.cos(rrect.angle)*rrect.cX-Math.sin(rrect.angle)*rrect.cY;
			double cy = Math.cos(rrect.angle)*rrect.cY+Math.sin(rrect.angle)*rrect.cX;
			for(Iterator<DPoint> it = points.iterator();it.hasNext();) {
				DPoint testPoint = it.next();
				double tx = Math.cos(rrect.angle)*testPoint.getX()-Math.sin(rrect.angle)*testPoint.getY();
				double ty = Math.cos(rrect.angle)*testPoint.getY()+Math.sin(rrect.angle)*testPoint.getX();
				result = Math.abs(cx-tx)<rrect.width/2 && Math.abs(cy-ty)<rrect.height/2;
				if(result) break;
			}
		}
		return result;
	}

	public RectF getRectF() {
		// Uses exact float equality: 4.712389f and PI/2 swap width and height, 0 and PI keep them,
		// and any other angle gives null. For center (100,50), width 40, height 10: angle 0 gives
		// (80,45,120,55), and angle PI/2 gives (95,30,105,70).
		return this.angle == 4.712389f || this.angle == (float) Math.PI / 2 ? new RectF(cX-height/2,cY-width/2,cX+height/2,cY+width/2) : 
						this.angle ==0 || this.angle == (float) Math.PI ? new RectF(cX-width/2,cY-height/2,cX+width/2,cY+height/2) : null;
	}

	@Override
	public Iterator<DPoint> iterator() {
		// Yields exactly four corners: top-left, bottom-left, bottom-right, top-right. The angle
		// is not applied; containsPointFrom rotates the points itself.
		return new Iterator<DPoint>() {
			
			private int step = 0;

			@Override
			public boolean hasNext() {
				return step<4;
			}

			@Override
			public DPoint next() {
				// Step is incremented before the switch so the first call returns corner 1; calls
				// past four return null.
				step++;
				switch(step) {
				case 1:
					return new DPoint(cX-width/2, cY-height/2);
				case 2:
					return new DPoint(cX-width/2, cY+height/2);
				case 3:
					return new DPoint(cX+width/2, cY+height/2);
				case 4:
					return new DPoint(cX+width/2, cY-height/2);
				default:
					return null;	
				}
			}

			@Override
			public void remove() {
				
			}
		};
	}

	/**
	 * Rotates the query point about the center by the angle, clamps it to the unrotated bounds,
	 * then rotates back by minus the angle. With angle 0, center (0,0), width 10 and height 4, the
	 * point (8,1) maps to (5,1); points already inside come back unchanged.
	 */
	public PointF nearest(PointF circle) {
		double cx = Math.cos(angle)*(circle.x-cX)-Math.sin(angle)*(circle.y-cY)+cX;
		double cy = Math.sin(angle)*(circle.x-cX)+Math.cos(angle)*(circle.y-cY)+cY;
		double rectx = cX-width/2;
		double recty = cY-height/2;
		if(cx<rectx) {
			cx = rectx;
		} else if(cx>rectx+width) {
			cx = rectx+width;
		}
		if(cy<recty) {
			cy = recty;
		} else if(cy>recty+height) {
			cy = recty+height;
		}
		double nx=Math.cos(-angle)*(cx-cX)-Math.sin(-angle)*(cy-cY)+cX;
		double ny=Math.sin(-angle)*(cx-cX)+Math.cos(-angle)*(cy-cY)+cY;
		return new PointF((float)nx,(float)ny);
	}

}
