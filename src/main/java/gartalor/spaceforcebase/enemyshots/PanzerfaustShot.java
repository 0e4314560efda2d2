/*
 * Straight-flying enemy shot whose speed defaults to 250 and can be changed with setSpeed. On
 * contact it leaves a very small explosion moving at half its velocity, removes itself and costs
 * the player ship 150 armor, with no sound.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;

public class PanzerfaustShot extends EnemyShot {

	public PanzerfaustShot(float xx, float yy, float ang) {
		super(xx, yy);
		setAngle(ang);
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_panzerfaust);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
	}
	
	private int speed = 250;
	public int getSpeed() {
		return speed;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		// Inside this method the local DPoint hides the speed field, and getSpeed still reads the
		// field.
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createVSmallExp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(150, this);
	}

	public void setSpeed(int initialSpeed) {
		speed = initialSpeed;
	}

}
