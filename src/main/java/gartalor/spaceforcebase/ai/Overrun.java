/*
 * Brings an enemy up from below the bottom edge heading straight up. Once it is above y 400, it
 * turns at rotateAngle radians per second until it has turned through maxTurn in total, then flies
 * straight. Ships starting right of x 360 turn the opposite way, mirroring those on the left. It
 * fires whenever it can and, if set, flees after a shot.
 */
package gartalor.spaceforcebase.ai;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class Overrun extends EnemyAI<EnemyShip> {
	float turned = 0;
	boolean returning = false;
	boolean turnedEnough = false;
	/**
	 * The default of PI is a half turn, which turns the ship from heading up to heading down.
	 */
	float maxTurn = (float) Math.PI;
	int startX;
	float rotateAngle;
	private boolean fleeAfterShot = false;

	public Overrun(int startX, float rotateAngle) {
		this.startX = startX;
		this.rotateAngle = rotateAngle;
	}

	public Overrun setFleeAfterShot() {
		this.fleeAfterShot = true;
		return this;
	}

	public Overrun setMaxTurn(float maxTurn) {
		this.maxTurn = maxTurn;
		return this;
	}

	public Overrun(int startX, double rotateAngle) {
		this(startX, (float) rotateAngle);
	}

	public void position() {
		ship.setX(startX);
		ship.setY(ship.getHeight() + PlayGame.HEIGHT);
		ship.setAngle((float) (Math.PI * 3 / 2));
		ship.setSpeed(ship.getMaxSpeed());
		if (startX > 360)
			rotateAngle = -rotateAngle;
	}

	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds())
			ship.removeSelf();

		if (!turnedEnough) {
			if (returning) {
				float turn = rotateAngle * timePassed;
				ship.setAngle(ship.getAngle() + turn);
				// The absolute value makes negative, mirrored turns count the same as positive
				// ones.
				turned += Math.abs(turn);
				// With rotateAngle 2 and maxTurn PI, turning ends after about 1.6 seconds.
				if (turned > maxTurn)
					turnedEnough = true;
			} else
			// check if to start returning..
			if (ship.getY() < 400)
				returning = true;
		}
		boolean shot = ship.shootIfCan();
		if (shot && fleeAfterShot)
			ship.setAi(new Flee(0, 0));
	}
}
