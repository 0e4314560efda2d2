/*
 * Defines an enemy that fires a pair of mortars on a six-second cycle, but only while its nose
 * points roughly at the player. act counts the reload down, and shootIfCan checks both the
 * countdown and the heading before launching. Death plays the big blast with a huge explosion
 * drifting at half the ship's velocity. The death bonus is drawn from one random roll passed
 * through a chain of bonusChance calls.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class ShieldShip extends EnemyShip{
	/**
	 * Starts at 0.75 rather than RELOAD_TIME, so the first volley can come less than a second
	 * after the ship appears.
	 */
	float timeToReload=0.75f;
	static final float RELOAD_TIME = 6f;
	
	public ShieldShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_shieldship;
	}

	@Override
	public int getMaxSpeed() {
		return 100;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload -= timePassed;
	}

	@Override
	public boolean shootIfCan() {
		if (timeToReload < 0) {
			// If the heading is more than π/10 off, the countdown stays below zero and is not
			// reset, so the ship fires on the first call where it is aligned.
			if (Utils.closeToAngle(getAngle(), getAngleToPlayer(), (float) Math.PI/10)) {
				timeToReload=RELOAD_TIME;
				//Shoot
				EnemyMortar m1 = new EnemyMortar(x, y, getAngle());
				// Each mortar starts 17 units out at 35 degrees to one side of the heading, and both
				// fly along the heading, so they stay side by side rather than spreading apart.
				m1.fly(17f, (float) (getAngle() - Math.toRadians(35)));
				GameApplication.getGame().addCharacter(m1);
				EnemyMortar m2 = new EnemyMortar(x, y, getAngle());
				m2.fly(17f, (float) (getAngle() + Math.toRadians(35)));
				GameApplication.getGame().addCharacter(m2);
				return true;
			}
		}
		return false;
	}

	@Override public int getMaxArmor() {
		return 1400;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint p = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHugeExp(x, y, p.getX()/2, p.getY()/2);
	}

	@Override
	protected int getRewardCoins() {
		return 21;
	}

	@Override
	protected void giveBonus() {
		int r = Utils.randint(0, 1000);
		// Each call is fed the value returned by the previous one, starting from a single
		// randint(0, 1000) roll.
		r = bonusChance(r, new BonusCoins(), 50);
		r = bonusChance(r, new BonusRepair(), 7);
		r = bonusChance(r, getSurvivor(), 30);
		r = bonusChance(r, new BonusEffect(Effect.LASER), 10);
		r = bonusChance(r, new BonusEffect(Effect.FLAME), 10);
		r = bonusChance(r, new BonusEffect(Effect.ROCKET), 5);
		bonusChance(r, new BonusEffect(Effect.PLASMA), 10);
	}

	@Override
	public String getCodeName() {
		return "space monitor";
	}
}
