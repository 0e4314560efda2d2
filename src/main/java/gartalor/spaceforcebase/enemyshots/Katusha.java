/*
 * Fast straight-flying enemy shot that moves at 320 units per second along its launch angle. On
 * contact it leaves a very small explosion moving at half its velocity, removes itself, costs the
 * player ship 260 armor and plays the small blast sound.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;

public class Katusha extends EnemyShot {

	public Katusha(float xx, float yy, float ang) {
		super(xx, yy);
		setAngle(ang);
	}

	@Override
	public void draw(Canvas canvas) {
		// Adds nothing to EnemyShot's drawing.
		super.draw(canvas);
	}
	
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_katusha);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
	}
	
	public int getSpeed() {
		return 320;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createVSmallExp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(260, this);
		MusicManager.playSmallBlast();
	}

}
