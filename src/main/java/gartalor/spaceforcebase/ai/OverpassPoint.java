/*
 * Keeps an enemy over the upper middle of the screen by steering toward random waypoints. A new
 * waypoint is picked when none is set, when the ship is within 10 pixels of it, or after 3
 * seconds. The ship counts its shots and switches to Flee after fleeAfterShot of them. It enters
 * either at a given point, aimed at (360, 200), or above the top edge at startX with startAngle.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class OverpassPoint extends EnemyAI<EnemyShip> {
	PointF wanted;
	PointF start;
	int startX;
	float startAngle;
	final float TIME_TO_CHANGE = 3;
	float timeToChange = TIME_TO_CHANGE;
	/**
	 * Shots left before fleeing, 90000 by default; a value of 0 or less makes the ship flee on its
	 * first act().
	 */
	private int fleeAfterShot = 90000;
	private int maxY = 250;
	public OverpassPoint(int startX, float startAngle) {
		this.startX = startX;
		this.startAngle = startAngle;
	}
	public OverpassPoint(int startX, double startAngle) {
		this(startX, (float)startAngle);
	}
	public OverpassPoint(int startX) {
		this(startX, (float)Math.PI/2);
	}
	public OverpassPoint(PointF start) {
		// startX and startAngle get defaults here, but a non-null start takes over in position().
		this(0);
		this.start = start;
	}


	public void position() {
		if (start != null) {
			ship.setX(start.x);
			ship.setY(start.y);

			ship.setAngle(Utils.angleTo(ship.getCenter(), new PointF(360, 200)));
		} else {
			ship.setX(startX);
			ship.setY(0-ship.getHeight());
			ship.setAngle(startAngle);
		}
		ship.setSpeed(ship.getMaxSpeed());
	}

	@Override
	public void act(float timePassed) {
		if (wanted == null || timeToChange < 0 || Utils.dist(wanted, ship.getCenter()) < 10) {
			// x is 360 plus or minus 150, so 210 to 510, and y runs from 50 to maxY.
			wanted = new PointF(Utils.randint(-150,150)+ 360,Utils.randint(50,maxY));
			timeToChange = TIME_TO_CHANGE;
		}
		timeToChange -= timePassed;
		float wantedAngle = Utils.angleTo(ship.getCenter(), wanted);
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed()*timePassed));
		
		boolean shot = ship.shootIfCan();
		if (shot)
			fleeAfterShot--;
		if (fleeAfterShot <= 0) {
			// Replaces this behaviour; the check runs after every shot attempt.
			ship.setAi(new Flee(0,0));
		}
	}
	public OverpassPoint setMaxY(int maxY) {
		this.maxY = maxY;
		return this;
	}
	public OverpassPoint setFleeAfterShot(int i) {
		this.fleeAfterShot = i;
		return this;
		
	}
}
