/*
 * Draws a jagged lightning line from a destination point to a character's centre, through randomly
 * jittered intermediate points with random widths. resetBetweens rebuilds the point list at
 * construction. act rebuilds it again whenever more than TIME_TO_SWITCH seconds have accumulated,
 * which makes the bolt flicker. draw and resetBetweens lock the point list while reading or
 * replacing it. The bolt removes itself once its origin is leaving or its BoltRemover reports
 * true.
 */
package gartalor.spaceforcebase;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;

public class ElectroBolt extends GameCharacter {

	private GameCharacter origin,destination;
	private PointF destPoint;
	private volatile List<PointF>inBetween=new LinkedList<PointF>();
	private volatile List<Float>widthes;
	/**
	 * Seconds between reshapes of the bolt; timeToSwitch accumulates frame time toward it.
	 */
	float TIME_TO_SWITCH=0.08f;
	float timeToSwitch=0;
	private int maxOffset=25;
	private int maxWidth=6;
	private int minWidth=2;
	private PointF originOffset;
	BoltRemover remover;
	private int color;
	
	/**
	 * Optional callback checked on every act; returning true removes the bolt.
	 */
	public interface BoltRemover{
		boolean shouldRemove();
	}
	
	public ElectroBolt(GameCharacter origin, GameCharacter destination,
			PointF destPoint,ElectroBolt.BoltRemover remover,int color) {
		super();
		this.origin = origin;
		this.destination = destination;
		this.destPoint = destPoint;
		this.remover=remover;
		this.color = color;
		resetBetweens();
	}
	
	@Override
	public void draw(android.graphics.Canvas canvas) {
		// With no destination, destPoint is absolute. Otherwise it is an offset from the
		// destination's x and y (its centre).
		PointF dest = new PointF(destPoint.x,destPoint.y);
		if (destination!=null){
			dest.set(destPoint.x+destination.getX(), destPoint.y+destination.getY());
		}
		Paint paint = Utils.getPaint(color, Paint.Style.FILL);
		PointF lastDrawPoint = PlayGame.getDrawPoint(dest);
		// Each width applies to the segment ending at its point. The closing segment to the origin
		// reuses the last width set.
		Iterator<Float>widthIter=widthes.iterator();
		synchronized (inBetween) {
		for (PointF point:inBetween){
			if (widthIter.hasNext()){
				Float width = widthIter.next();
				paint.setStrokeWidth(width*PlayGame.viewMultiplier);
			}
			PointF nextDrawPoint = PlayGame.getDrawPoint(point);
			canvas.drawLine(lastDrawPoint.x, lastDrawPoint.y, nextDrawPoint.x, nextDrawPoint.y, paint);
			lastDrawPoint=nextDrawPoint;
		}
		}
		PointF nextDrawPoint = PlayGame.getDrawPoint(originPoint());
		canvas.drawLine(lastDrawPoint.x, lastDrawPoint.y, nextDrawPoint.x, nextDrawPoint.y, paint);
	}
	
	public void resetBetweens() {
		List<PointF> inBetween = this.inBetween;
		synchronized (inBetween) {
		List<PointF> newBetweens=new LinkedList<PointF>();
		List<Float> newWidthes=new LinkedList<Float>();
		
		PointF dest = new PointF(destPoint.x,destPoint.y);
		if (destination!=null){
			dest.set(destPoint.x+destination.getX(), destPoint.y+destination.getY());
		}
		PointF originPoint = originPoint();
		// One point per 40 units plus one, e.g. a 100-unit span gives 3 points at fractions 1/4,
		// 2/4 and 3/4 of the way. The two ends are therefore never jittered.
		int numBetweens=(int)(Utils.dist(dest.x,dest.y,originPoint.x,originPoint.y)/40.0f)+1;
		for (int i=1;i<=numBetweens;i++){
			PointF inWay = Utils.inWay(dest.x,dest.y,originPoint.x,originPoint.y, 1.0f*i/(numBetweens+1f));
			// Each point is shifted by up to maxOffset units in x and y and gets a width between
			// minWidth and maxWidth.
			PointF randomized = new PointF(inWay.x+Utils.randint(-maxOffset,maxOffset),inWay.y+Utils.randint(-maxOffset,maxOffset));
			newBetweens.add(randomized);
			newWidthes.add(0f+Utils.randint(minWidth, maxWidth));
		}
		// The new lists are built aside and then swapped in, so draw iterates either the old set
		// or the new one.
		this.widthes=newWidthes;
		this.inBetween=newBetweens;
		}
	}

	/**
	 * Origin's centre, shifted by originOffset when one is set. The offset is in world axes and
	 * does not turn with the origin.
	 */
	private PointF originPoint() {
		PointF result;
		if (originOffset==null){
			result=origin.getCenter();
		}
		else{
			result = origin.getCenter();
			result.offset(originOffset.x, originOffset.y);
		}
		return result;
	}
	
	@Override
	public void act(float timePassed) {
		// The removal checks come first, so a bolt being removed is not reshaped in its last
		// frame.
		if (origin.leaving()){
			removeSelf();
		}
		else if (remover!=null && remover.shouldRemove()){
			removeSelf();
		}
		else{
			
		timeToSwitch+=timePassed;
		// The counter resets to zero rather than subtracting, so any overshoot past 0.08 s is
		// dropped.
		if (timeToSwitch>TIME_TO_SWITCH){
			timeToSwitch=0;
			resetBetweens();
		}
		}
	}
	
	@Override
	public int getDepth() {
		return 3;
	}

	public int getWidth() {
		return 0;
	}
	
	public int getHeight() {
		return 0;
	}

	public void setOriginOffset(PointF originOffset) {
		this.originOffset = originOffset;
	}
	
	public void setMaxOffset(int maxOffset) {
		this.maxOffset = maxOffset;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}
	
}
