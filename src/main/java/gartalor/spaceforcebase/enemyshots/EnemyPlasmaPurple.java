/*
 * Purple plasma moving forward at a constant 270. When arc is set, it is also pushed sideways
 * toward angle + π/2, with a sideways speed that grows every tick. The heading itself never
 * changes; only the position is displaced, so the path bends. On collision it leaves a stationary
 * magenta combo blast, removes itself, and takes 185 armor.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;
import android.graphics.Color;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;

public class EnemyPlasmaPurple extends EnemyShot{
	/**
	 * Sideways speed, gaining RIGHT_ACC per second while arc is set.
	 */
	float rightSpeed = 0;
	float RIGHT_ACC = 100;
	/**
	 * Counts only forward travel; the sideways drift is not added.
	 */
	float distPassed = 0;
	boolean arc;
	public EnemyPlasmaPurple(float startX, float startY, float startAngle, boolean arc){
		super(startX, startY);
		setAngle(startAngle);
		this.arc = arc;
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_purple_plasma);
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		flyByAngle(getSpeed(), timePassed);
		distPassed += getSpeed() * timePassed;
		if (arc){
			rightSpeed += RIGHT_ACC * timePassed;
			fly(rightSpeed * timePassed, Utils.fixAngle(getAngle() + (float)Math.PI / 2));
			// Forward travel passes 200 after about 0.74 s (200 / 270). From then on the sideways
			// acceleration doubles to 200, tightening the curve.
			if (distPassed > 200){
				RIGHT_ACC = 200;
			}
		}
	}
	public int getSpeed(){
		return 270;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		explode();
		PlayGame.getPlayerShip().reduceArmor(185, this);
		MusicManager.playPlasmaHit();
	}
	private void explode() {
		Blast.createCombo(x, y,0,0, Color.MAGENTA);
		removeSelf();
	}
}
