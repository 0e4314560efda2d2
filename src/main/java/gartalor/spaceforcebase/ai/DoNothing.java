/*
 * Parks an enemy at a fixed start point facing angle PI/2 and leaves it there, because act() never
 * moves, turns or fires the ship.
 */
package gartalor.spaceforcebase.ai;

import gartalor.spaceforcebase.enemies.EnemyShip;

public class DoNothing extends EnemyAI<EnemyShip> {
	int startX, startY;
	public DoNothing(int startX, int startY) {
		this.startX = startX;
		this.startY = startY;
		
	}
	public void position() {
		ship.setX(startX);
		ship.setY(startY);
		ship.setAngle((float)Math.PI/2);
	}
	
	@Override
	public void act(float timePassed) {
		// do nothing
	}
}
