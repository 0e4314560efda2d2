/*
 * A drone that climbs from its spawn point, drifting sideways and carrying a random weapon bonus
 * box 12 units above it. act releases the box as a game character of its own once a height or
 * proximity condition is met. After that the drone shows its empty image, sinks, and removes
 * itself when out of bounds.
 */
package gartalor.spaceforcebase.supporters;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusBox;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;

public class SuplyDrone extends CharWithAngle {

	BonusBox bonus;
	/**
	 * A negative value moves the drone up the screen. After release this grows by Y_ACC, going
	 * from -80 to the 60 cap in 1.75 seconds.
	 */
	float ySpeed = -80;
	final float X_SPEED;
	final float MAX_Y_DOWN_SPEED;
	final float Y_ACC = 80;
	boolean goingRight;
	private static final int RELEASE_HEIGHT = 400;

	public SuplyDrone(float x, float y) {
		super(x, y);
		X_SPEED = Utils.randint(10, 30);
		MAX_Y_DOWN_SPEED = 60;
		// A drone spawned left of x=360 drifts right; otherwise it drifts left.
		goingRight = x < 360;
		this.pickRandomBonus();
		bonus.setX(x);
		bonus.setY(y - 12);
	}

	

	private void pickRandomBonus() {
		Integer type = Utils.randFromList(
				new Integer[]{0, 1, 2, 3, 4, 5});
		switch (type) {
    		case 0:
    			bonus = new BonusEffect(Effect.FLAME);
    			break;
    		case 1:
    			bonus = new BonusEffect(Effect.LASER);
    			break;
    		case 2:
    			bonus = new BonusEffect(Effect.PLASMA);
    			break;
    		case 3:
    			bonus = new BonusEffect(Effect.ROCKET);
    			break;
    		case 4:
    			bonus = new BonusEffect(Effect.BOLT);
    			break;
    		case 5:
    			// Choice 5 gives BOUNCING only against these two factions and PLASMA otherwise, so
    			// plasma is then twice as likely.
    			if (PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda)
    					|| PlayGame.getI().getEnemyFaction().equals(EnemyFaction.reich))
    				bonus = new BonusEffect(Effect.BOUNCING);
    			else bonus = new BonusEffect(Effect.PLASMA);
    			break;
    		default:
    			bonus = new BonusEffect(Effect.LASER);
    			break;
		}
	}
	
	@Override
	protected Bitmap getBaseImage() {
		return this.bonus == null? getBitmap(R.drawable.sup_sup_drone) : getBitmap(R.drawable.sup_sup_drone_fire);
	}
	@Override
	public void draw(Canvas c) {
		super.draw(c);
		if (bonus != null) bonus.draw(c);
	}
	
	

	@Override
	public int getDepth() {
		return 13;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		if (goingRight) x += X_SPEED * timePassed;
		else x -= X_SPEED * timePassed;
		y += ySpeed * timePassed;
		if (this.bonus == null) {
			ySpeed += Y_ACC * timePassed;
			if (ySpeed > MAX_Y_DOWN_SPEED) ySpeed = MAX_Y_DOWN_SPEED;
			if (this.outOfBounds()) {
				this.removeSelf();
			}
		} else {
			bonus.setX(x);
			bonus.setY(y - 12);
			// Releases once y drops below 800, or earlier, while below 1067, when the drone is
			// within 15 units of the player ship.
			if (y < 800 // position in canvas
					|| (y < 1067
					&& PlayGame.getPlayerShip() != null
			        && this.distTo(PlayGame.getPlayerShip()) < 15)
			    ) {
				
				bonus.setDepth(this.getDepth() - 1);
				PlayGame.getI().addCharacter(bonus);
				// Clearing the reference switches the drone's image and stops act from moving the
				// box along with it.
				bonus = null;
			}
		}
	}

}
