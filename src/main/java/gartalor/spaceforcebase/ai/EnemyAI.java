/*
 * Base for enemy behaviours. A ship is attached with setShip, position() places it, and act() runs
 * each tick with the elapsed time. collidedWithPlayer is an empty hook that subclasses may
 * override.
 */
package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public abstract class EnemyAI<ShipClass extends EnemyShip> {
	protected ShipClass ship;

	public void setShip(EnemyShip ship) {
		// The generic cast is not checked at runtime, so a ship of the wrong type fails only where
		// subclass code uses it as ShipClass.
		this.ship = (ShipClass) ship;
	}
	public ShipClass getShip() {
		return ship;
	}

	public void collidedWithPlayer() {
	}

	// returns angleturned
	public float turnToAngle(float timePassed, float wantedAngle, float rotateSpeed) {
		// The step is capped at rotateSpeed * timePassed: at PI rad/s over 0.1 s the ship turns at
		// most about 0.31 rad.
		float before = ship.getAngle();
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle,
				rotateSpeed * timePassed));
		return Utils.angleDiff(before, ship.getAngle());
	}
	
	public abstract void position();
	
	public abstract void act(float timePassed);
	

}
