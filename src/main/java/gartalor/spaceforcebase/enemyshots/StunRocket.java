/*
 * Enemy rocket aimed at a fixed point that bursts into a stun blast when it passes within 10 units
 * of that point or when it hits something. blast takes effect once and also stuns the player ship
 * if it is within 60 units.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.Effect;

public class StunRocket extends EnemyShot {

	/**
	 * Guards blast so a collision and reaching the target cannot both produce a blast and a stun.
	 */
	boolean blasted = false;
	float targetX, targetY;
	
	public StunRocket(float xx, float yy, float ang, float targetX, float targetY) {
		super(xx, yy);
		setAngle(ang);
		this.targetX = targetX;
		this.targetY = targetY;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_stunrocket);
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);

		flyByAngle(getSpeed(), deltaTime);

		if (Utils.dist(x, y, targetX, targetY) < 10) {
			blast();
		}
	}

	public int getSpeed() {
		return 340;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		blast();
		// A direct hit adds 60 armor damage on top of the blast.
		PlayGame.getPlayerShip().reduceArmor(60, this);
	}

	private void blast() {
		if (!blasted) {
			blasted = true;
			Blast.createStun(x, y, 0, 0);
			removeSelf();

			if (Utils.dist(x, y, PlayGame.getPlayerShip().getX(), PlayGame.getPlayerShip().getY()) < 60)
				PlayGame.getI().addEffect(Effect.STUNNED);
		}
	}

}
