/*
 * Moves an enemy in random straight-line legs within a middle band of the screen, picking a new
 * heading every one to two seconds and firing whenever it can. position() places the ship and
 * picks the first heading. act() advances the ship each tick, counts down both the leg timer and
 * timeInGame, and calls switchDir() when a leg ends. Once timeInGame has run out and the ship's
 * energy is zero, switchDir aims it far above the screen, and leaving the bounds then removes it.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class DiskMove extends EnemyAI<EnemyShip> {
	float speedX = 0, speedY = 0;
	/**
	 * timeToSwitch starts at 1, so the first new heading comes after one second; later legs last
	 * TIME_BETWEEN_SWITCH minus a random fraction.
	 */
	float timeToSwitch = 1, TIME_BETWEEN_SWITCH = 2;
	int startX, startY;
	/**
	 * Grace time: while it is zero or more, going out of bounds does not remove the ship.
	 */
	float timeInGame;

	public DiskMove(int startX, int startY, float preStart) {
		this.startX = startX;
		this.startY = startY;
		this.timeInGame = preStart;
	}
	
	public void position() {
		ship.setX(startX);
		ship.setY(startY);
		switchDir();
	}

	public void act(float timePassed) {
		if (ship.outOfBounds() && timeInGame < 0)
			ship.removeSelf();
		
		if (timePassed < 0 && ship.getEnergy() > 0 )
			switchDir();
			
			
			
			// These two updates run on every call; only the switchDir call above is guarded by the
			// condition. Speed is divided by the energy level, so at level 2 the ship moves at
			// half speed.
			ship.setY(ship.getY() + speedY * timePassed * getSpeedModifier());
			ship.setX(ship.getX() + speedX * timePassed * getSpeedModifier());
		
		timeInGame -= timePassed;
		
		timeToSwitch -= timePassed;
		if (timeToSwitch < 0)	{
			switchDir();
			// Math.random() is in [0,1), so the next leg lasts more than 1 and at most 2 seconds.
			timeToSwitch = (float)(TIME_BETWEEN_SWITCH - Math.random());
		}

		ship.shootIfCan();
	}

	private float getSpeedModifier() {
		return 1f/ship.getEnergyLevel();
	}

	private void switchDir() {
		if (timeInGame < 0 && ship.getEnergy() == 0) {
			// The exit heading points at a spot far above the screen, and the speed toward it is
			// the ship's max speed.
			float exitAngle = Utils.angleTo(ship.getCenter(),
					new PointF(400, -8000));
			DPoint velocity = Utils.polarToCartesian(getShip().getMaxSpeed(), exitAngle);
			speedX = velocity.getX();
			speedY = velocity.getY();
		} else {
			// pick a random direction
			double angle = Math.toRadians(Utils.randint(0, 359));
			DPoint velocity = Utils.polarToCartesian(getShip().getMaxSpeed(),
					(float) angle);
			speedX = velocity.getX();
			speedY = velocity.getY();

			// flips
			if (ship.getY() < 150 && speedY < 0)
				speedY *= -1;
			// Each flip only turns a component back toward the band x 100 to 620, y 150 to 900. At
			// y 120 a speedY of -50 becomes 50, while +50 is left alone.
			if (ship.getY() > 900 && speedY > 0)
				speedY *= -1;

			if (ship.getX() < 100 && speedX < 0)
				speedX *= -1;
			if (ship.getX() > 620 && speedX > 0)
				speedX *= -1;
		}
	}
}
