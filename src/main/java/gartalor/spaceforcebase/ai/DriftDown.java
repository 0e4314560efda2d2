/*
 * Sends an enemy straight down at its full max speed while it wanders sideways and spins. It picks
 * a new sideways speed and spin every two seconds and fires whenever it can. The ship is removed
 * once it is out of bounds.
 */
package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class DriftDown extends EnemyAI<EnemyShip> {
	float currSpeed, timeToSwitch, angleSpeed;
	int startX, startY;
	/**
	 * Percent chance, compared against randint(0, 100), that a new pick steers sideways toward the
	 * player.
	 */
	int toPlayerChance = 0;
	public DriftDown(int startX, int startY) {
		this.startX = startX;
		this.startY = startY;
	}
	public DriftDown setToPlayerChance(int tpc) {
		toPlayerChance = tpc;
		return this;
	}
	public void position() {
		ship.setX(startX);
		ship.setY(startY);
		ship.setAngle(Math.random()*(float)Math.PI*2);	
		switchDir();
	}
	
	public void switchDir() {
		currSpeed = Utils.randint(-ship.getMaxSpeed()/2, ship.getMaxSpeed()/2);
		// Applies only while the ship is above the player. The sign is forced toward the player's
		// x and the speed grows by 1.2, so 40 for a ship right of the player becomes -48.
		if (Utils.randint(0, 100) < toPlayerChance && ship.getY() < PlayGame.getPlayerShip().getY()) {
			if (ship.getX() > PlayGame.getPlayerShip().getX() && currSpeed >0)
				currSpeed *= -1.2f;
			if (ship.getX() < PlayGame.getPlayerShip().getX() && currSpeed < 0)
				currSpeed *= -1.2f;
			
		}
		// Only the first leg after position() uses this random length; act() overwrites it with 2
		// after each later pick.
		timeToSwitch = (float) Math.random()*2;
		// Spin rate between -PI/6 and PI/6 radians per second.
		angleSpeed = (float)(Math.random()*Math.PI/3 - Math.PI/6);
	}

	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds()) ship.removeSelf();
		
		ship.setY(ship.getY() + ship.getMaxSpeed() * timePassed);
		
		ship.setX(ship.getX() + currSpeed * timePassed);
		
		ship.setAngle(ship.getAngle() + angleSpeed*timePassed);
				
		timeToSwitch -= timePassed;
		if (timeToSwitch < 0) {
			switchDir();
			timeToSwitch = 2;
		}
		ship.shootIfCan();
	}
}
