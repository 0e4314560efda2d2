/*
 * Moves a Disk in straight legs, choosing a new direction after each interval. Each leg aims at a
 * randomly offset point around the charge mount's target, or takes a random heading when there is
 * no target. Legs near the edges are bounced back. Travel is slowed by the disk's energy level.
 * Once timeInGame has run out and energy is zero, it heads far above the screen and is then
 * removed.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.Disk;

public class ChargeDiskMove extends EnemyAI<Disk> {
	int startX;
	int startY;
	float timeInGame;
	float speedX = 0;
	float speedY = 0;

	/**
	 * The first direction change comes after 1 time unit; later intervals are set in act.
	 */
	float timeToSwitch = 1;
	float TIME_BETWEEN_SWITCH = 2;

	public ChargeDiskMove(int startX, int startY, float timeInGame) {
		super();
		this.startX = startX;
		this.startY = startY;
		this.timeInGame = timeInGame;
	}

	@Override
	public void position() {
		ship.setX(startX);
		ship.setY(startY);

		switchDir();
	}

	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds() && timeInGame < 0) {
			ship.removeSelf();
		}
		if (timePassed < 0 && ship.getEnergy() > 0) {

			switchDir();
		}

		ship.setY(ship.getY() + (speedY * timePassed * getSpeedModifier()));
		ship.setX(ship.getX() + (speedX * timePassed * getSpeedModifier()));

		timeInGame -= timePassed;

		timeToSwitch -= timePassed;
		if (timeToSwitch < 0) {
			switchDir();
			// Subtracting Math.random() gives intervals between 1 and 2, so switches are not in
			// lockstep.
			timeToSwitch = (float) (TIME_BETWEEN_SWITCH - Math.random());
		}
		
		ship.shootIfCan();
	}

	/**
	 * Higher energy level means slower travel; level 2 halves the speed.
	 */
	private float getSpeedModifier() {
		return 1f / ship.getEnergyLevel();
	}

	private void switchDir() {
		// Exit leg: aims at a point far above the screen and powers off the charge mount;
		// outOfBounds in act then removes the disk.
		if (timeInGame < 0 && ship.getEnergy() == 0) {
			float exitAngle = Utils.angleTo(ship.getCenter(), new PointF(400, -8000));
			DPoint velocity = Utils.polarToCartesian(getShip().getMaxSpeed(), exitAngle);
			speedX = velocity.getX();
			speedY = velocity.getY();

			ship.getChargeMount().setPowerOff();
			return;
		}

		double angle;
		if (ship.getChargeMount() == null||ship.getChargeMount().getTarget()==null) {
			angle = Math.toRadians(Utils.randint(0, 360 - 1));
		} else {
			PointF goTo = ship.getChargeMount().getTarget().getCenter();
			// Jitters the target by up to 250 on each axis, then clamps it to stay at least 100
			// from the top and 60 from each side.
			goTo.offset(Utils.randint(-250, 250), Utils.randint(-250, 250));
			goTo.y = Math.max(goTo.y, 100);
			goTo.x = Math.max(goTo.x, 60);
			goTo.x = Math.min(goTo.x, PlayGame.WIDTH - 60);
			angle = Utils.angleTo(getShip().getCenter(), goTo);
		}
		DPoint velocity = Utils.polarToCartesian(getShip().getMaxSpeed(), (float) angle);
		speedX = velocity.getX();
		speedY = velocity.getY();
		// Flips any velocity component that would carry the disk past the bands y 150 to 900 or x
		// 100 to WIDTH-100.
		if (ship.getY() < 150 && speedY < 0) {
			speedY *= -1;
		}
		if (ship.getY() > 900 && speedY > 0) {
			speedY *= -1;
		}
		if (ship.getX() < 100 && speedX < 0) {
			speedX *= -1;
		}
		if (ship.getX() > PlayGame.WIDTH - 100 && speedX > 0) {
			speedX *= -1;
		}
	}

	public void addTimeInGame(float timeToAdd) {
		this.timeInGame += timeToAdd;
	}
}
