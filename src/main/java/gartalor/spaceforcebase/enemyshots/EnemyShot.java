/*
 * Abstract base for enemy projectiles. It gives them draw depth 19 and collision type
 * ENEMY_WEAPON, and removes a shot once it is out of bounds. Subclasses must call super.act to
 * keep both the bounds check and the fade-in. setTimeToShow makes a shot invisible (presence 0)
 * until the delay runs out. Presence then rises by the elapsed time up to 1, so the fade-in lasts
 * one second.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Canvas;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.Slowable;

public abstract class EnemyShot extends CharWithAngle implements Slowable{
	/**
	 * A negative default means no delay. Since presence starts at 1, the shot draws normally at
	 * once.
	 */
	private float timeToShow = -1;
	private float presence = 1;
	@Override
	public void draw(Canvas canvas) {
		if (presence == 1){
			super.draw(canvas);
			return;
		}else if (presence == 0){
			return;
		}else{
			// fading in: draw with partial alpha
			int alpha = Math.round(presence * 255);
			Utils.drawRotate(getDrawX() - getDrawWidth() / 2, getDrawY() - getDrawHeight() / 2, getDrawWidth(), getDrawHeight(), getAngle(), canvas, getBaseImage(), alpha);
		}

	}
	public EnemyShot(float startX, float startY) {
		super(startX, startY);
	}

	@Override
	public int getDepth() {
		return 19;
	}

	@Override
	public Integer getCollisionType() {
		return ENEMY_WEAPON;
	}

	@Override
	public void act(float timePassed) {
		if (PlayGame.outOfBounds(x, y, getWidth(), getHeight())){
			removeSelf();
		}
		// While the delay runs, presence stays at its current value, which is 0 after
		// setTimeToShow.
		if (timeToShow > 0){
			timeToShow -= timePassed;
		}else if (presence < 1){
			presence = Math.min(1, presence + timePassed);
		}
	}
	/**
	 * Returns this so callers can chain it after construction.
	 */
	public EnemyShot setTimeToShow(float timeToShow) {
		this.timeToShow = timeToShow;
		presence = 0;
		return this;
	}
}
