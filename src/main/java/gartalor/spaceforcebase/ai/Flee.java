/*
 * Sends an enemy off the top of the screen toward the side its x is on, turning gradually and
 * accelerating while it fires. OverpassPoint, Overrun, RunAround and Hypnotized switch ships to
 * Flee to make them leave. The exit target is chosen on the first act() and then kept.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class Flee extends EnemyAI<EnemyShip> {
	PointF wanted;
	int startX;
	float startAngle;
	public Flee(int startX, float startAngle) {
		this.startX = startX;
		this.startAngle = startAngle;
	}
	public Flee(int startX, double startAngle) {
		this(startX, (float)startAngle);
	}
	public Flee(int startX) {
		this(startX, (float)Math.PI/2);
	}


	public void position() {
		ship.setX(startX);
		// Starts one ship-height above the top edge.
		ship.setY(0-ship.getHeight());
		ship.setAngle(startAngle);
		ship.setSpeed(ship.getMaxSpeed());
	}

	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds())
			ship.removeSelf();

		if (wanted == null) {
			// x 360 splits left from right: ships right of it head for (1720, -1000), the others
			// for (-1000, -1000).
			if (ship.getX() > 360)
				wanted = new PointF(1720, -1000);
			else
				wanted = new PointF(-1000, -1000);
		}

		float wantedAngle = Utils.angleTo(ship.getCenter(), wanted);
		// The turn per tick is capped at rotateSpeed * timePassed, so the path curves toward the
		// target rather than snapping to it.
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle,
				ship.getRotateSpeed() * timePassed));
		ship.shootIfCan();
		ship.accelerate(timePassed);
	}
}
