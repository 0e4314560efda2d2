/*
 * Turret-style part attached to a ship at a fixed distance and bearing from it. Each frame,
 * position jumps it to the ship's coordinates and flies dist along the ship's angle plus
 * angleToBase, or removes it once the ship has left the game. Its own angle is stored relative to
 * the ship and combined with the ship's angle when drawing and aiming. draw does nothing, so
 * drawReal must be called to render it.
 */
package gartalor.spaceforcebase;

import android.graphics.Canvas;
import android.graphics.PointF;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;

public abstract class Mount extends CharWithAngle{

	private boolean aim=false;
	protected CharWithAngle ship;
	private float angleToBase=0,dist=0;
	
	protected float getDist() {
		return dist;
	}

	protected float getAngleToBase() {
		return angleToBase;
	}

	public Mount(CharWithAngle ship) {
		super(ship.getX(),ship.getY());
		this.ship=ship;
	}
	
	public Mount(CharWithAngle ship,float dist,float angleToBase) {
		this(ship);
		this.dist=dist;
		this.angleToBase=angleToBase;
	}

	/**
	 * Left empty so the normal draw pass skips the mount; drawReal renders it with the ship's
	 * angle added.
	 */
	@Override
	public void draw(Canvas canvas) {
	}
	
	public void drawReal(Canvas canvas){
		Utils.drawRotate(getDrawX()-getDrawWidth() / 2,
				getDrawY() - getDrawHeight() / 2, getDrawWidth(),
				getDrawHeight(), getAngle()+ship.getAngle(), canvas, getBaseImage());
	}
	
	public void drawReal(Canvas canvas,int alpha){
		Utils.drawRotate(getDrawX()-getDrawWidth() / 2,
				getDrawY() - getDrawHeight() / 2, getDrawWidth(),
				getDrawHeight(), getAngle()+ship.getAngle(), canvas,getBaseImage(),alpha);
	}

	@Override
	public void act(float timePassed) {
		
		
		super.act(timePassed);
	}
	
	public void position(){
		if (!ship.isInGame()){
			removeSelf();
		}
		else{
			// Starting from the ship's coordinates each time keeps the offset from building up
			// between frames.
			setX(ship.getX());
			setY(ship.getY());
			fly(getDist(),ship.getAngle()+getAngleToBase());
		}
	}

	@Override
	public int getDepth() {
		// Shares the ship's depth so it sorts together with it.
		return ship.getDepth();
	}

	public void aimAtTarget(float maxRotate, float maxRotateNow,	GameCharacter target){
		// Uses a default tolerance of 0.01 for the aim flag.
		aimAtTarget(maxRotate, maxRotateNow, target,0.01f);
	}
	
	public void aimAtTarget(float maxRotate, float maxRotateNow,	GameCharacter target,float maxDev){
		aimAtTarget(maxRotate, maxRotateNow, target.getCenter(), maxDev);
	}
	
	/**
	 * Turns toward the target by at most maxRotateNow in world angle, then stores the result
	 * relative to the ship. With maxRotate below PI, the relative angle is clamped to within
	 * maxRotate of straight ahead. For maxRotate 0.5, 1.0 becomes 0.5 and 5.0 becomes 2π−0.5.
	 */
	public void aimAtTarget(float maxRotate, float maxRotateNow,	PointF target,float maxDev){
		aim=false;
		// World angle of the mount: its relative angle plus the ship's.
		float angle=Utils.fixAngle(getAngle()+ship.getAngle());
		float wantedAngle = Utils.angleTo(getCenter(),target);
		angle=Utils.approachAngle(angle,wantedAngle,maxRotateNow);
		// Converts back to a normalised relative angle, so the clamp below measures from straight
		// ahead as 0.
		angle=Utils.fixAngle(angle-ship.getAngle());
		if (maxRotate<(float)Math.PI && angle>maxRotate && angle<2*(float)Math.PI-maxRotate){
			if (angle<(float)Math.PI){
				angle=maxRotate;
			}
			else{
				angle=2*(float)Math.PI-maxRotate;
			}
		}
		setAngle(angle);

		// aim is recomputed on every call. With maxDev 0 it needs an exact match. Otherwise it is
		// set when one approach step of maxDev from the world angle reaches the wanted angle, that
		// is, when they differ by at most maxDev.
		if (maxDev==0 && (Utils.fixAngle(wantedAngle) ==Utils.fixAngle(getAngle()+ship.getAngle()))){
			aim=true;
		}
		if (maxDev>0){
			if (Utils.fixAngle(Utils.approachAngle(ship.getAngle()+angle, wantedAngle,maxDev))==Utils.fixAngle(wantedAngle)){
				aim=true;
			}
		}

	}
	

	
	public void setAim(boolean aim) {
		this.aim = aim;
	}
	
	public boolean isAim() {
		return aim;
	}

	public CharWithAngle getShip() {
		return ship;
	}
	
	public void setAngleToBase(float angleToBase) {
		this.angleToBase = angleToBase;
	}
	
	public void setDist(float dist) {
		this.dist = dist;
	}

}
