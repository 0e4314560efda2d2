/*
 * Heavy enemy rocket that starts at 60 units per second and gains 430 each second, so after one
 * second it moves at 490. On contact it makes a huge explosion, costs the player ship 700 armor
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

public class ScudRocket extends EnemyShot {

	float speed = START_SPEED;
	private static final float START_SPEED = 60;
	
	public ScudRocket(float xx, float yy, float ang) {
		super(xx, yy);
		setAngle(ang);
	}

	
	@Override
	protected Bitmap getBaseImage() {
		// The engine-off image shows only while speed still equals START_SPEED exactly, that is,
		// before the first act with a positive deltaTime.
		return speed == START_SPEED ? 
				getBitmap(R.drawable.es_scud_off) : getBitmap(R.drawable.es_scud);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
		
		speed += ACC * deltaTime;
	}
	
	float ACC = 430;
	public int getSpeed() {
		return (int) speed;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHuge2Exp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(700, this);
		MusicManager.playBigBlast();
	}

}
