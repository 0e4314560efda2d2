/*
 * Moves a boss down at 60 per time unit until it passes y 200. It then shuttles between random
 * points and the center (360, 200), firing once y is above 0. switchDir chooses each target and
 * setSpeeds divides a speed of 50 between x and y. act advances the ship until it lands exactly on
 * the target.
 */
package gartalor.spaceforcebase.ai.boss;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.EnemyAI;

public class KarinBAI extends EnemyAI {
	
	public static final int targetY = 200;
	
	private float speedX;
	private float speedY;
	
	private float wantX;
	private float wantY;
	
	boolean entering = true;
	
	boolean goingFromCenter = false;
	 
	@Override
	public void act(float timePassed) {
		if (ship.getY() > 0) {
			ship.shootIfCan();
		}
		if (entering) {
			ship.setY(ship.getY()+60*timePassed);
			if (ship.getY() > targetY) {
				entering = false;
				switchDir();
			}
		} else {
			ship.setX(Utils.approach(ship.getX(), wantX, speedX*timePassed));
			ship.setY(Utils.approach(ship.getY(), wantY, speedY*timePassed));
			// A new leg begins only on exact arrival at both wantX and wantY.
			if (ship.getX() == wantX && ship.getY() == wantY) {
				switchDir();
			}
		}
	}

	private void switchDir() {
		if (goingFromCenter) {
			wantX = 360;
			wantY = targetY;
		} else {
			// Random legs reach up to 200 sideways and 100 vertically from the current spot.
			wantX = ship.getX() + Utils.randint(-200, 200);
			wantY = ship.getY() + Utils.randint(-100, 100);
		}
		goingFromCenter = !goingFromCenter;
		setSpeeds();
	}
	
	private void setSpeeds() {
		float angle = Utils.cartesianToPolar(wantX-ship.getX(), wantY-ship.getY());
		// With an offset of (60, 80), the 50 splits into 30 on x and 40 on y.
		DPoint newSpeed = Utils.polarToCartesian(50, angle);
		speedX = Math.abs(newSpeed.getX());
		speedY = Math.abs(newSpeed.getY());
	}
	
	@Override
	public void position() {
		ship.setX(360);
		ship.setY(-ship.getWidth());
		ship.setAngle((float)Math.PI/2);
	}

}
