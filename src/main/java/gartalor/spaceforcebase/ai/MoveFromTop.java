/*
 * Brings an enemy in from just above the top edge heading straight down at 80% of its max speed.
 * act() does not steer; it only fires and removes the ship after it passes a ship-height below the
 * bottom.
 */
package gartalor.spaceforcebase.ai;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class MoveFromTop extends EnemyAI<EnemyShip> {
	int startX;
	public MoveFromTop(int startX) {
		this.startX = startX;
	}

	public void position() {
		ship.setX(startX);
		ship.setY(0-ship.getHeight());
		ship.setAngle((float)Math.PI/2);
		ship.setSpeed(ship.getMaxSpeed()*0.8f);
	}

	@Override
	public void act(float timePassed) {
		if (ship.getY() > ship.getHeight()+PlayGame.HEIGHT) ship.removeSelf();
		ship.shootIfCan();
	}
}
