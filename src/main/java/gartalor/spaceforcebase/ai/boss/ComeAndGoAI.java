/*
 * Sweeps a boss across the screen at a fixed height. It parks the ship in a middle window to shoot
 * until its center time is spent, then speeds it off and brings it back from the other side. act,
 * switchDir and position all share goRight and timeLeftInCenter.
 */
package gartalor.spaceforcebase.ai.boss;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.boss.CanComeAndGo;

public class ComeAndGoAI extends EnemyAI {
	
	public static final int targetY = 50;
	
	public static float TIME_IN_CENTER = 12;

	public float timeLeftInCenter = TIME_IN_CENTER;
	
	boolean goRight = true;
	 
	@Override
	public void act(float timePassed) {
		if (goRight && ship.getX() > ship.getWidth() + PlayGame.WIDTH + 200) {
			switchDir();
		} else if (!goRight && ship.getX() < -ship.getWidth() - 200) {
			switchDir();
		} else if ((ship.getX() < 335 || ship.getX() > 385) || timeLeftInCenter <= 0) {
			if (timeLeftInCenter <= 0) {
				ship.setSpeed(Math.min(ship.getMaxSpeed(), ship.getSpeed()+ship.getAcceleration()*timePassed));
			} else {
				ship.setSpeed(Math.max(ship.getMaxSpeed()/2, ship.getSpeed()-ship.getAcceleration()*timePassed));
			}
			ship.flyByAngle(ship.getSpeed(), timePassed);
		} else {
			// Inside the window the ship stands still. With a timePassed of 0.5, the default 12
			// lasts 24 calls.
			timeLeftInCenter -= timePassed;
			ship.shootIfCan();
		}
	}

	private void switchDir() {
		// Flipping first makes position place the ship at the edge it now travels from, at full
		// speed and with a fresh center timer.
		goRight = !goRight;
		position();
		if (ship instanceof CanComeAndGo) {
			((CanComeAndGo) ship).startComing();
		}
	}
	
	@Override
	public void position() {
		if (goRight) {
			ship.setX(-ship.getWidth());
			ship.setY(ship.getHeight()/2+targetY);
			ship.setAngle(0);
		} else {
			ship.setX(PlayGame.WIDTH+ship.getWidth());
			ship.setY(ship.getHeight()/2+targetY);
			ship.setAngle((float) Math.PI);
		}
		ship.setSpeed(ship.getMaxSpeed());
		timeLeftInCenter = TIME_IN_CENTER;
	}
	
	public boolean isAccelerating() {
		return timeLeftInCenter <= 0;
	}

}
