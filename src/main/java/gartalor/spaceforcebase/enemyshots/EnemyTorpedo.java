/*
 * Homing torpedo with versions 1 to 3; any other version makes the image, turn-rate and damage
 * switches throw UnsupportedOperationException. All three versions share one image. It starts slow
 * and speeds up each tick. While guidance time remains and the player ship is not leaving, it
 * turns toward the player ship. A PlayerMountJammer on the player ship can cancel the guidance at
 * construction. On collision it leaves a puff, removes itself, and damages the player ship
 * according to its version.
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
import gartalor.spaceforcebase.playermount.PlayerMountJammer;

public class EnemyTorpedo extends EnemyShot{
	/**
	 * Current speed, starting at 50 and growing by ACC per second up to maxSpeed.
	 */
	float speed = 50;
	float ACC = 150;
	float maxSpeed = 230;
	float leftToGuide;
	int version;
	public EnemyTorpedo(float startX, float startY, float startAngle, float leftToGuide, int version){
		super(startX, startY);
		setAngle(startAngle);
		this.leftToGuide = leftToGuide;
		this.version = version;
		// The player ship must exist when the torpedo is built, since its jammer mount is checked
		// here.
		PlayerMountJammer jammer = PlayGame.getPlayerShip().getMountOfType(PlayerMountJammer.class);
		if (jammer != null && jammer.jam(this)){
			this.leftToGuide = 0;
		}
	}
	@Override
	protected Bitmap getBaseImage() {
		Bitmap result;
		switch(version){
			case 1:result = getBitmap(R.drawable.es_torpedo);break;
			case 2:result = getBitmap(R.drawable.es_torpedo);break;
			case 3:result = getBitmap(R.drawable.es_torpedo);break;
			default:throw new UnsupportedOperationException();
		}
		return result;
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		if (speed < maxSpeed){
			// Speed is clamped at maxSpeed; going from 50 to 230 at 150 per second takes 1.2 s.
			speed = Math.min(maxSpeed, speed + ACC * timePassed);
		}
		flyByAngle(getSpeed(), timePassed);
		// Guidance time counts down in seconds; once it is spent, the torpedo keeps its last
		// heading.
		leftToGuide -= timePassed;
		if (leftToGuide > 0 && !PlayGame.getPlayerShip().leaving()){
			float wantedAngle = Utils.angleTo(getCenter(), PlayGame.getPlayerShip().getCenter());
			// The turn step is rotate speed times elapsed time, e.g. 0.65 × 0.05 = 0.0325 radians
			// for version 3.
			setAngle(Utils.approachAngle(getAngle(), wantedAngle, getRotateSpeed()*timePassed));
		}
	}
	private float getRotateSpeed() {
		float result;
		switch (version){
			case 1:result = .5f;break;
			case 2:result = .60f;break;
			case 3:result = .65f;break;
			default:throw new UnsupportedOperationException();
		}
		return result;
	}
	public int getSpeed(){
		// Truncates the float speed, so 87.5 reports as 87.
		return (int)speed;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		DPoint velocity = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createPuff(x, y, velocity.getX() / 2, velocity.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(getDamage(), this);
		MusicManager.playSmallBlast();
	}
	private int getDamage() {
		int result;
		switch (version){
			case 1:result = 300;break;
			case 2:result = 350;break;
			case 3:result = 375;break;
			default:throw new UnsupportedOperationException();
		}
		return result;
	}

}
