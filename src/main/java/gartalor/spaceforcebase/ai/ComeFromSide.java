/*
 * Brings an enemy ship in from the left or right edge and turns it toward straight down (PI/2)
 * until within PI/16 of it. It shoots whenever possible and switches to Flee after fleeAfterShot
 * successful shots.
 */
package gartalor.spaceforcebase.ai;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class ComeFromSide extends EnemyAI<EnemyShip> {
	public ComeFromSide(int startY, float rotateAngle,boolean right) {
		super();
		this.startY = startY;
		this.rotateAngle = rotateAngle;
		this.right = right;
	}

	int startY;
	float rotateAngle;
	boolean right;
	private int fleeAfterShot=1000;

	public void position() {
		// On the right side the ship starts past the edge facing PI, and the turn sign is flipped
		// so both sides curve toward PI/2; position must run only once, or the sign flips back.
		ship.setX(right?PlayGame.WIDTH+ship.getHeight():-ship.getHeight());
		ship.setY(startY);
		ship.setAngle(right?(float) Math.PI:0);
		ship.setSpeed(ship.getMaxSpeed());
		if (right) { rotateAngle=-rotateAngle;  } 
	}
	public ComeFromSide setFleeAfterShot() {
		// Flee right after the first successful shot.
		return setFleeAfterShot(1);
	}
	public ComeFromSide setFleeAfterShot(int f) {
		fleeAfterShot=f;
		return this;
	}
	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds()) {
			ship.removeSelf();
		}
		if (Math.abs(ship.getAngle()-(float) (Math.PI/2))>(float) (Math.PI/16)) {
			ship.setAngle(ship.getAngle()+(rotateAngle*timePassed));	
		}
		if (ship.shootIfCan()) {
			fleeAfterShot--;
		}
		if (fleeAfterShot<=0) {
			ship.setAi(new Flee(0,0));
		}
		
	}

}
