/*
 * A heavily armored cruiser armed with one BoltMount whose damage and range grow for a short time
 * after the ship is chained. chained starts a 0.6-second window, act counts it down, and
 * actForMount reads it on every mount update. That update sets damage 22 and range 195 normally,
 * or damage 30 and range 240 during the window. The ship reports grounding as true, explodes
 * hugely on death and mostly drops BOLT bonuses.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.ElectroChainable;

public class ReichBoltShip extends EnemyShip implements ElectroChainable {

	public ReichBoltShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public List<EnemyMount> getMounts() {
		// Each call wraps a new mount from createMount in a new list.
		return Utils.newList(createMount());
	}

	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		// The casts below need every mount to be a BoltMount. A subclass whose createMount returns
		// another EnemyMount type would throw ClassCastException here.
		super.actForMount(m, timePassed);
		// a chained ship hits harder and reaches farther
		((BoltMount) m).setDamage(chainRemaining > 0 ? 30 : 22);
		((BoltMount) m).setMaxDist(chainRemaining > 0 ? 240 : 195);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_reich_boltship;
	}

	@Override
	public int getMaxSpeed() {
		return 92;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		if (chainRemaining > 0) {
			// The count can overshoot below zero. Only the > 0 tests read it, so the boost simply
			// ends.
			chainRemaining -= timePassed;
		}
	}

	@Override
	public boolean grounding() {
		return true;
	}

	protected EnemyMount createMount() {
		return new BoltMount(this, 24, 0);
	}

	@Override
	public int getMaxArmor() {
		return 1750;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHugeExp(x, y, speed.getX() / 2, speed.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 27;
	}

	@Override
	protected void giveBonus() {
		int i = Utils.randint(0, 1000);
		i = bonusChance(i, new BonusCoins(), 15);
		i = bonusChance(i, new BonusCoins2(), 5);
		i = bonusChance(i, new BonusRepair(), 8);
		i = bonusChance(i, new BonusEffect(Effect.LASER), 2);
		i = bonusChance(i, new BonusEffect(Effect.FLAME), 2);
		i = bonusChance(i, new BonusEffect(Effect.BOLT), 53);
		i = bonusChance(i, new BonusEffect(Effect.PLASMA), 2);
		i = bonusChance(i, new BonusEffect(Effect.SLOW), 7);

	}

	@Override
	public String getCodeName() {
		return "electruiser";
	}

	float chainRemaining = 0;

	@Override
	public void chained() {
		// Calling this again while the boost is active restarts the window at 0.6 rather than
		// adding to it.
		chainRemaining = 0.6f;
	}
}
