/*
 * Straight-flying enemy shot that moves at a fixed 210 units per second along its launch angle. On
 * contact it spawns a very small explosion, removes itself, costs the player ship 270 armor and
 * plays the small blast sound.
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

public class Kasam extends EnemyShot {

	public Kasam(float xx, float yy, float ang) {
		super(xx, yy);
		setAngle(ang);
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_kasam);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
	}
	
	public int getSpeed() {
		return 210;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		// The explosion drifts with half the shot's velocity, split into x and y from speed and
		// angle.
		Blast.createVSmallExp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(270, this);
		MusicManager.playSmallBlast();
	}

}
