/*
 * Heaviest enemy rocket, starting at 60 units per second and gaining 450 each second, so after one
 * second it moves at 510. On contact it makes a huge explosion, costs the player ship 800 armor
 * and plays the big blast sound.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;

public class V8Rocket extends EnemyShot {

	float speed = START_SPEED;
	private static final float START_SPEED = 60;
	
	public V8Rocket(float xx, float yy, float ang) {
		super(xx, yy);
		setAngle(ang);
	}	

	@Override
	protected Bitmap getBaseImage() {
		return speed == START_SPEED ? 
				getBitmap(R.drawable.es_v8_off) : getBitmap(R.drawable.es_v8);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
		
		// Speed rises after the move, so each frame travels at the previous speed, truncated to an
		// int by getSpeed.
		speed += ACC * deltaTime;
	}
	
	float ACC = 450;
	public int getSpeed() {
		return (int) speed;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHuge2Exp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(800, this);
		MusicManager.playBigBlast();
	}

}
