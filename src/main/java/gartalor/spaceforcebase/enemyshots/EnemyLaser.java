/*
 * Straight-flying shot with an adjustable speed, 220 by default. On collision it creates a blaser
 * blast drifting at half the shot's velocity, removes itself, and takes a fixed 90 armor from the
 * player ship. The damage always goes to the player ship, whichever character was hit.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;

public class EnemyLaser extends EnemyShot{
	private int speed = 220;

	public EnemyLaser(float startX, float startY, float startAngle){
		super(startX, startY);
		setAngle(startAngle);
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_laser);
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
		Blast.createBlaser(x, y, velocity.getX() / 2, velocity.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(90, this);
	}

	public void setSpeed(int newSpeed) {
		speed = newSpeed;
	}
}
