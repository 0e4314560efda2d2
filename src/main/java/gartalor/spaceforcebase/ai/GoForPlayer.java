/*
 * Launches an enemy from just above the top edge, aimed once at where the player is at spawn time.
 * act() never re-aims it; it only fires, and it removes the ship once it is a ship-height below
 * the bottom.
 */
package gartalor.spaceforcebase.ai;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class GoForPlayer extends EnemyAI<EnemyShip> {
	int startX;
	public GoForPlayer(int startX) {
		this.startX = startX;
	}

	public void position() {
		ship.setX(startX);
		ship.setY(0-ship.getHeight());

		float wantedAngle = ship.getAngleToPlayer();
		ship.setAngle(wantedAngle);
		ship.setSpeed(ship.getMaxSpeed());
	}

	@Override
	public void act(float timePassed) {
		if (ship.getY() > ship.getHeight()+PlayGame.HEIGHT) ship.removeSelf();
		ship.shootIfCan();
	}
}
