/*
 * Defines a slower enemy fighter with two weapons chosen by range. Within 300 units of the player
 * it sprays flame shots on a short reload; farther out it fires a pair of mortars on a long one.
 * act counts both timers down every frame whatever the range, and shootIfCan checks and resets
 * only the timer of the weapon in range. Death plays a small blast sound and a medium explosion
 * carrying half the ship's velocity, then rolls a chain of bonuses.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyFlame;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class Hs432 extends EnemyShip {
	
	static final float RELOAD_TIME_FLAME = 0.25f;
	
	static final float RELOAD_TIME_MORTAR = 5f;

	/**
	 * The mortar timer starts at 5 * 0.125 = 0.625 seconds; the flame timer starts at a full 0.25
	 * seconds.
	 */
	float timeToReload=RELOAD_TIME_MORTAR*0.125f;
	float timeToReloadFlame=RELOAD_TIME_FLAME;
	
	public Hs432(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_hs132;
	}

	@Override
	public int getMaxSpeed() {
		return 195;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload-=timePassed;
		timeToReloadFlame-=timePassed;
	}

	@Override
	protected float getTimeToDie() {
		return 0.1f;
	}
	
	@Override
	public boolean shootIfCan() {
		// Because both timers keep falling while their weapon is unused, crossing the 300-unit
		// line can fire the other weapon at once. After 6 seconds near the player, for example,
		// the mortar timer is already below zero.
		if (distTo(PlayGame.getPlayerShip())<300.0f) {
			// The flame needs the heading within PI*0.25 (45 degrees) of the player, a wider cone
			// than the mortar's PI*0.1.
			if (this.timeToReloadFlame<0 && Utils.closeToAngle(getAngle(), getAngleToPlayer(), (float)Math.PI*0.25f)) {
				this.timeToReloadFlame=RELOAD_TIME_FLAME;
				EnemyFlame enemyFlame = new EnemyFlame(x,y,getAngle(), 4);
						// The flame starts 20 units ahead and then moves 200 faster than the ship,
						// so it pulls away from its launcher.
						enemyFlame.flyByAngle(20.f, 1.0f);
						enemyFlame.setSpeed(this.getSpeed()+200.0f);
						GameApplication.getGame().addCharacter(enemyFlame);
				return true;
			}
		} else {
			if (this.timeToReload<0 && Utils.closeToAngle(getAngle(), getAngleToPlayer(), (float)Math.PI*0.1f)) {
				this.timeToReload=RELOAD_TIME_MORTAR;
				EnemyMortar enemyMortar1 = new EnemyMortar(x,y,getAngle());
					// The two mortars start 17 units out at 25° either side of the heading, then
					// both fly along the heading. They share one reload.
					enemyMortar1.fly(17.0f, (float)(getAngle()-Math.toRadians(25.0f)));
					// The mortars get only 60 over the ship's speed, much slower than the flame's
					// extra 200.
					enemyMortar1.setSpeed(getSpeed()+60.0f);
					GameApplication.getGame().addCharacter(enemyMortar1);
				EnemyMortar enemyMortar2 = new EnemyMortar(x,y,getAngle());
					enemyMortar2.fly(17.0f, (float)(getAngle()+Math.toRadians(25.0f)));
					enemyMortar2.setSpeed(getSpeed()+60.0f);
					GameApplication.getGame().addCharacter(enemyMortar2);
				return true;
			}
		}
		return false;
	}

	@Override
	public int getMaxArmor() {
		return 1100;
	}

	@Override
	protected void startDeath() {
		MusicManager.playSmallBlast();
		DPoint dp = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createMedExp(x, y,
				dp.getX()*0.5f, dp.getY()*0.5f);
	}

	@Override
	protected int getRewardCoins() {
		return 22;
	}

	@Override
	protected void giveBonus() {
		// t is drawn once from 0 to 1000 and passed down the chain, and each call returns the
		// value for the next one.
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins(), 25);
		t=bonusChance(t, new BonusCoins2(), 5);
		t=bonusChance(t, new BonusRepair(), 1);
		t=bonusChance(t, new Stormtrooper(new DriftDown((int)x,(int)y),false)
			, 60);
		t=bonusChance(t, new BonusEffect(Effect.ROCKET), 7);
		t=bonusChance(t, new BonusEffect(Effect.LASER), 3);
		t=bonusChance(t, new BonusEffect(Effect.FLAME), 12);
		t=bonusChance(t, new BonusEffect(Effect.PLASMA), 2);
		bonusChance(t, new BonusEffect(Effect.BOUNCING), 2);
	}

	@Override
	public String getCodeName() {
		return "Hs-432 fighter";
	}

}
