/*
 * Timed vril shot, 300 units per second by default. It flies straight and explodes into a vril
 * puff drifting at one third of its velocity. This happens when its life runs out or on collision.
 * Only a collision takes 250 armor from the player ship and plays the plasma hit sound.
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

public class EnemyVril extends EnemyShot{
	/**
	 * The 3.5f default is always replaced by the constructor argument.
	 */
	float leftToLive = 3.5f;
	int speed = 300;

	public EnemyVril(float startX, float startY, float startAngle, float leftToLive){
		super(startX, startY);
		setAngle(startAngle);
		this.leftToLive = leftToLive;
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_vril_shot);
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		flyByAngle(getSpeed(), timePassed);
		leftToLive -= timePassed;
		// A strictly negative remainder is needed, so a shot built with 0 still lives through its
		// first tick.
		if (leftToLive < 0){
			explode();
		}
	}
	public void setSpeed(int newSpeed){
		speed = newSpeed;
	}
	public int getSpeed(){
		return speed;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		explode();
		PlayGame.getPlayerShip().reduceArmor(250, this);
		MusicManager.playPlasmaHit();
	}
	private void explode() {
		DPoint velocity = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createVrilpuff(x, y, velocity.getX() / 3, velocity.getY() / 3);
		removeSelf();
	}
}
