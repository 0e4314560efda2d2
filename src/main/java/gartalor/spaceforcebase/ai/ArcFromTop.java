/*
 * Flies an enemy ship down from above the top edge, turning by rotateAngle per time unit so its
 * path arcs. It shoots whenever possible and switches to a Flee AI after fleeAfterShot successful
 * shots.
 */
package gartalor.spaceforcebase.ai;

import gartalor.spaceforcebase.enemies.EnemyShip;

public class ArcFromTop extends EnemyAI<EnemyShip> {
	public ArcFromTop(int startX, float startAngle, float rotateAngle) {
		super();
		this.startX = startX;
		this.startAngle = startAngle;
		this.rotateAngle = rotateAngle;
	}

	int startX;
	float startAngle;
	float rotateAngle;
	/**
	 * Counts down per successful shot; the default of 90000 effectively means never, unless
	 * setFleeAfterShot lowers it.
	 */
	private int fleeAfterShot = 90000;

	public ArcFromTop setFleeAfterShot(int i) {
		fleeAfterShot = i;
		return this;
	}

	public ArcFromTop(int startX, double startAngle, double rotateAngle) {
		this(startX, (float) startAngle, (float) rotateAngle);
	}

	public void position() {
		ship.setX(startX);
		// Starts one ship height above the screen, so the ship slides into view.
		ship.setY(0 - ship.getHeight());
		ship.setAngle(startAngle);
		ship.setSpeed(ship.getMaxSpeed());
	}

	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds()) {
			ship.removeSelf();
		}
		ship.setAngle(ship.getAngle() + (rotateAngle * timePassed));

		if (ship.shootIfCan()) {
			fleeAfterShot--;
		}
		if (fleeAfterShot <= 0) {
			ship.setAi(new Flee(0, 0));
		}
	}

}
