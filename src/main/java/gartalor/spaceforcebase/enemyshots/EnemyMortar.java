/*
 * Straight-flying mortar round, 200 units per second by default. On collision it leaves a puff
 * drifting at half its velocity, removes itself, takes 120 armor from the player ship and plays a
 * very small blast.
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

public class EnemyMortar extends EnemyShot{
	int speed = 200;

	public EnemyMortar(float startX, float startY, float startAngle){
		super(startX, startY);
		setAngle(startAngle);
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_mortar);
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		flyByAngle(getSpeed(), timePassed);
	}

	public int getSpeed(){
		return speed;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		DPoint velocity = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createPuff(x, y, velocity.getX() / 2, velocity.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(120, this);
		MusicManager.playVsmallBlast();
	}

	/**
	 * The float is truncated to int, so 150.9 becomes 150.
	 */
	public void setSpeed(float newSpeed) {
		speed = (int)newSpeed;
	}
}
