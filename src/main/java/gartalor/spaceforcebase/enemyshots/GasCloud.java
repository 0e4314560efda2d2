/*
 * Slow gas puff that grows and fades over a two-second life and burns the player ship while
 * touching it. A collision only raises a flag, and act turns it into damage scaled by deltaTime,
 * resets the combo and removes the cloud when time runs out.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import gartalor.GamePackage.GameCharacter;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;

public class GasCloud extends EnemyShot {

	private boolean hitPlayer = false;
	private static Bitmap image;
	float MAX_TIME = 2;
	float timeLeft = MAX_TIME;
	
	public GasCloud(float xx, float yy, float angle) {
		super(xx, yy);
		this.angle = angle;
	}

	public void draw(Canvas canvas) {
		Paint p = new Paint();
		// Alpha falls as the cloud grows: size 0.2 at spawn gives about 209, and size 1.0 at
		// expiry about 25.
		p.setAlpha((int) ((1 - getCurrSize() * 0.9f) * 255));
		final int width = getDrawWidth();
		final float cX = getDrawX(), cY = getDrawY();
		canvas.drawBitmap(getBaseImage(), null, new RectF(cX - width / 2,
				cY - width / 2, cX + width / 2, cY + width / 2), p);
	}

	public int getDrawWidth() {
		return (int) (getBaseImage().getWidth() * getCurrSize());
	};

	public int getDrawHeight() {
		return (int) (getBaseImage().getHeight() * getCurrSize());
	};

	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_gas);
	}

	public int getWidth() {
		return getHeight();
	}

	public int getHeight() {
		// The hit size uses the same growth factor but is divided by PlayGame.viewMultiplier,
		// unlike the drawn size; getWidth reuses it, so the hit area stays square.
		return (int) (getCurrSize() * getBaseImage().getHeight() / PlayGame.viewMultiplier);
	}

	protected float getCurrSize() {
		// Goes linearly from 0.2 when timeLeft is 2 to 1.0 when it reaches 0.
		return 1.0f - timeLeft / MAX_TIME * 0.8f;
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
		
		if (hitPlayer) {
			// Clearing the flag means the damage, 200 per second, continues only while collisions
			// keep setting it.
			hitPlayer = false;
			PlayGame.getPlayerShip().reduceArmor(200 * deltaTime, this);
			PlayGame.getI().resetCombo();
		}
		
		timeLeft -= deltaTime;
		if (timeLeft < 0) {
			removeSelf();
		}
	}

	public int getSpeed() {
		return 20;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		hitPlayer = true;
	}

}
