/*
 * Lowers a stationary boss at 60 per time unit until it passes targetY, then holds it in place. It
 * shoots once y is positive.
 */
package gartalor.spaceforcebase.ai.boss;

import gartalor.spaceforcebase.ai.EnemyAI;

public class StationAI extends EnemyAI {
	
	public int targetY = 150;
	
	boolean entering = true;
	 
	@Override
	public void act(float timePassed) {
		if (ship.getY() > 0) {
			ship.shootIfCan();
		}
		if (entering) {
			ship.setY(ship.getY()+60*timePassed);
			if (ship.getY() > targetY) {
				entering = false;
			}
		}
	}
	
	@Override
	public void position() {
		ship.setX(360);
		ship.setY(-ship.getWidth());
		ship.setAngle((float)Math.PI/2);
	}

	/**
	 * Returns this so the call can be chained onto construction.
	 */
	public StationAI setTargetY(int ty) {
		targetY = ty;
		return this;
	}
	
}
