/*
 * Homing enemy shot with versions 1 to 3; any other version makes the image, turn-rate, speed and
 * damage switches throw UnsupportedOperationException. Each tick it flies forward and, while
 * guidance time remains and the player ship is not leaving, turns toward the player ship's center.
 * A PlayerMountJammer on the player ship may zero the guidance time at construction, leaving the
 * shot to fly straight. On collision it leaves a puff, removes itself, damages the player ship by
 * version and plays a small blast.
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

public class EnemyGuided extends EnemyShot{
	float leftToGuide;
	int version;
	public EnemyGuided(float startX, float startY, float startAngle, float leftToGuide, int version){
		super(startX, startY);
		setAngle(startAngle);
		this.leftToGuide = leftToGuide;
		this.version = version;
		// The player ship must already exist here, because its jammer mount is queried during
		// construction.
		PlayerMountJammer jammer = PlayGame.getPlayerShip().getMountOfType(PlayerMountJammer.class);
		// Only a successful jam call cancels guidance; the shot is still created and still does
		// damage.
		if (jammer != null && jammer.jam(this)){
			this.leftToGuide = 0;
		}
	}
	@Override
	protected Bitmap getBaseImage() {
		Bitmap result;
		switch(version){
			case 1:result = getBitmap(R.drawable.es_guided);break;
			case 2:result = getBitmap(R.drawable.es_guided2);break;
			case 3:result = getBitmap(R.drawable.es_guided3);break;
			default:throw new UnsupportedOperationException();
		}
		return result;
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		flyByAngle(getSpeed(), timePassed);
		// Guidance time counts down in seconds; with 2, steering stops after two seconds of act
		// calls, and the last heading is then kept.
		leftToGuide -= timePassed;
		if (leftToGuide > 0 && !PlayGame.getPlayerShip().leaving()){
			float wantedAngle = Utils.angleTo(getCenter(), PlayGame.getPlayerShip().getCenter());
			// The turn step is rotate speed times elapsed time, e.g. 0.6 × 0.05 = 0.03 radians for
			// version 2 at a 0.05 s tick.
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
		int result;
		switch (version){
			case 1:result = 180;break;
			case 2:result = 190;break;
			case 3:result = 210;break;
			default:throw new UnsupportedOperationException();
		}
		return result;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		// The puff drifts at half the shot's velocity, which is recomputed from the version speed
		// and the current heading.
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
