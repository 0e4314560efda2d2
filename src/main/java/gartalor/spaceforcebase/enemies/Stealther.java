/*
 * Defines an enemy that alternates between hiding and surfacing to fire a plasma mount at the
 * player. presence runs from 0 to 1 and sets both the drawing alpha and collision; below 0.5 the
 * ship is non-collidable and its mount neither aims nor acts. shootIfCan starts surfacing once
 * subTimeLeft runs out, waits at full presence until the mount is ready and aimed, and fires. act
 * then fades the ship out again. For example, from the first act call the ship starts emerging
 * after 2.5 s and is fully present 1.4 s later.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;

public class Stealther extends EnemyShip {
	/**
	 * Seconds for presence to move fully between 0 and 1; it crosses the 0.5 collision threshold
	 * halfway, after 0.7 s.
	 */
	float TIME_TO_EMERGE = 1.4f;
	float SUB_TIME = 5f;
	float subTimeLeft = SUB_TIME/2;
	EnemyMount mount;
	float presence = 0;
	boolean emerging = false;
	
	public Stealther(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public float getRotateSpeed() {
		return (float) (Math.PI/3);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_stealther;
	}
	
	@Override public void draw(Canvas canvas) {
		int alpha =  Math.round(255 * presence); 
		Utils.drawRotate(getDrawX() - getDrawWidth()/2, getDrawY() - getDrawHeight()/2, 
				getDrawWidth(), getDrawHeight(), getAngle(), canvas, getBaseImage(), alpha);
		if (mount != null) {
			mount.drawReal(canvas, alpha);
		}
	}

	@Override
	public int getMaxSpeed() {
		return 95;
	}

	@Override
	public void act(float timePassed) {
		subTimeLeft -= timePassed;
		super.act(timePassed);

		if (mount == null) {
			// Created lazily on the first act call, which is why draw checks for null.
			mount = new PlasmaMount(this).setDuration(1.8f);
		}
		// Aims at the player, turning at most timePassed·π/4 per call, and only while collidable.
		if (!isNonCollidable()) {
			mount.aimAtTarget((float) Math.PI/2, timePassed * (float) Math.PI/2f/2, PlayGame.getPlayerShip(), (float) Math.PI/6);
			mount.act(timePassed);
		}
		// Positioned every frame, even while hidden, so the mount stays attached to the hull.
		mount.position();
		if (emerging) {
			presence = Math.min(1, presence+timePassed/TIME_TO_EMERGE);
		} else {
			presence = Math.max(0, presence-timePassed/TIME_TO_EMERGE);
		}
	}
	
	@Override
	protected float getTimeToDie() {
		return 0.2f;
	}

	@Override
	public boolean shootIfCan() {
		if (subTimeLeft < 0) {
			emerging = true;
		}
		// presence reaches exactly 1 through the Math.min clamp in act. While it stays there,
		// every call rerolls subTimeLeft between 3.5 and 5 s, so the hide time counts from the
		// last call at full presence.
		if (presence == 1) {
			subTimeLeft = Utils.random(SUB_TIME/2 + 1, SUB_TIME);
			if (mount.ready() && mount.isAim()) {
				boolean res = mount.shoot();
				// emerging is cleared whatever shoot returns, so act starts fading the ship out
				// after every firing attempt.
				emerging = false;
				return res;
			}
		}
		return false;
	}

	@Override public int getMaxArmor() {
		return 1300;
	}

	@Override
	protected void startDeath() {
		MusicManager.playSmallBlast();
		DPoint p = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHuge2Exp(x, y, p.getX()/2, p.getY()/2);
	}
	
	@Override
	protected int getRewardCoins() {
		return 21;
	}

	@Override
	protected void giveBonus() {
		int r = Utils.randint(0, 1000);
		r = bonusChance(r, new BonusCoins(), 15);
		r = bonusChance(r, new BonusCoins2(), 5);
		r = bonusChance(r, new BonusRepair(), 1);
		r = bonusChance(r, getSurvivor(), 20);
		r = bonusChance(r, new BonusEffect(Effect.LASER), 10);
		r = bonusChance(r, new BonusEffect(Effect.PLASMA), 25);
		r = bonusChance(r, new BonusEffect(Effect.ROCKET), 5);
		bonusChance(r, new BonusEffect(Effect.SLOW), 3);
	}

	@Override
	public String getCodeName() {
		return "stealther";
	}
	
	@Override public boolean grounding() {
		return isNonCollidable();
	}
	@Override public boolean isNonCollidable() {
		// grounding returns this same test, so both change together at the 0.5 threshold.
		return presence < 0.5f;
	}
	@Override public List<EnemyFaction> appearsInFactions() {
		return Utils.newList(EnemyFaction.alquaeda);
	}
}
