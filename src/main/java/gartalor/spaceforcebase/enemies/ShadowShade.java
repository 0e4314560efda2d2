/*
 * Defines a translucent enemy that keeps its health as a fraction of LIFE and damages the player
 * by ramming, fading out instead of exploding. reduceArmor lowers lifePart, and act lets
 * lifePartShown follow it down at up to 0.5 per second while shownPart fades the ship in. draw
 * multiplies both into the alpha. Once the shown value is under 0.2, the real value drains too,
 * collisions are ignored, and the ship removes itself at zero.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;

public class ShadowShade extends EnemyShip {
	final float LIFE = 1000;
	float lifePart = 1;
	float lifePartShown = 1;
	float shownPart = 0;
	
	public ShadowShade(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_shadow_shade;
	}

	@Override
	public int getMaxSpeed() {
		return 140;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		// Follows lifePart downward by at most 0.5 per second and never goes below 0: after a drop
		// from 1 to 0.4, it takes 1.2 s to catch up.
		lifePartShown = Math.max(0f, Math.max(lifePart, lifePartShown - (timePassed / 2f)));
		shownPart = Math.min(1f, shownPart + timePassed * 0.8f);
		if (lifePartShown < 0.2) {
			lifePart -= timePassed/2f;
		}
		if (lifePartShown <= 0f) {
			removeSelf();
		}
	}

	@Override public int getMaxArmor() {
		return 600;
	}

	@Override
	protected void startDeath() {

	}

	@Override
	protected int getRewardCoins() {
		return 0;
	}

	@Override
	protected void giveBonus() {}

	@Override public void collidedWith(GameCharacter c) {
		if (lifePartShown < 0.2) return;
		if (c instanceof PlayerShip) {
			MusicManager.playBigBlast();
			Blast.createLargeExp(x, y, 0, 0);
			removeSelf();
			// Ramming damage scales with remaining life, so full life deals 9000 and lifePart 0.5
			// deals 4500.
			PlayGame.getPlayerShip().reduceArmor(lifePart * 9000f, this);
		}
	}
	
	@Override public void draw(Canvas canvas) {
		int alpha = Math.round(lifePartShown * shownPart * 255);
		Utils.drawRotate(getDrawX() - getDrawWidth()/2, getDrawY() - getDrawHeight()/2, 
				getDrawWidth(), getDrawHeight(), getAngle(), canvas, getBaseImage(), alpha);
	}

	@Override
	protected float getTimeToDie() {
		return 0.2f;
	}

	@Override
	public float getRotateSpeed() {
		return (float) (Math.PI / 8);
	}

	@Override
	public String getCodeName() {
		return "shade";
	}
	
	/**
	 * Replaces the normal armor handling: 250 damage removes 0.25 of lifePart.
	 */
	@Override public void reduceArmor(float hp) {
		lifePart -= hp/LIFE;
	}
}
