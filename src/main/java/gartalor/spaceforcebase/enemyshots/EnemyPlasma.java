/*
 * Plasma bolt with a limited lifetime. It flies straight, and explodes either when its remaining
 * life drops below zero or on collision. Only a collision damages the player ship (140) and plays
 * the hit sound. A timeout just explodes.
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

public class EnemyPlasma extends EnemyShot{
	/**
	 * The 2f default is always replaced by the constructor argument.
	 */
	float leftToLive = 2f;
	private int speed = 270;

	public EnemyPlasma(float startX, float startY, float startAngle, float leftToLive){
		super(startX, startY);
		setAngle(startAngle);
		this.leftToLive = leftToLive;
	}
	/**
	 * Truncates the speed to int and returns this, so it can be chained onto the constructor.
	 */
	public EnemyPlasma setSpeed(float newSpeed) {
		speed = (int)newSpeed;
		return this;
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_plasma);
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		flyByAngle(getSpeed(), timePassed);
		leftToLive -= timePassed;
		if (leftToLive < 0){
			explode();
		}
	}
	public int getSpeed(){
		return speed;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		explode();
		PlayGame.getPlayerShip().reduceArmor(140, this);
		MusicManager.playPlasmaHit();
	}
	private void explode() {
		DPoint velocity = Utils.polarToCartesian(getSpeed(), getAngle());
		// The elfpuff inherits one sixth of the bolt's velocity.
		Blast.createElfpuff(x, y, velocity.getX() / 6, velocity.getY() / 6);
		removeSelf();
	}
}
