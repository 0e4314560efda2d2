/*
 * Straight-flying heavy shell at a fixed 300 units per second. On collision it creates a small
 * explosion drifting at half its velocity, removes itself, and plays the big blast sound.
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

public class EnemyShell extends EnemyShot{
	public EnemyShell(float startX, float startY, float startAngle){
		super(startX, startY);
		setAngle(startAngle);
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_shell);
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		flyByAngle(getSpeed(), timePassed);
	}
	public int getSpeed(){
		return 300;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		DPoint velocity = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createSmallExp(x, y, velocity.getX() / 2, velocity.getY() / 2);
		removeSelf();
		// A fixed 500 damage goes to the player ship.
		PlayGame.getPlayerShip().reduceArmor(500, this);
		MusicManager.playBigBlast();
	}
}
