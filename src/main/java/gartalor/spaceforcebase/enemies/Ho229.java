/*
 * Defines a fast enemy ship that fires one guided shot at a time at the player, on a long reload
 * and only when its nose points near the player. act counts the reload timer down each frame, and
 * shootIfCan reads and resets it, so the timer only moves while act keeps being called. On death
 * it plays a small blast sound, spawns an explosion drifting at half the ship's velocity, and
 * rolls a chain of bonus drops.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;

public class Ho229 extends EnemyShip {

	static final float RELOAD_TIME = 4.7f;
	
	/**
	 * Starts at one eighth of the reload, 4.7 * 0.125 = 0.5875 seconds, so the first shot can come
	 * soon after spawning.
	 */
	float timeToReload = RELOAD_TIME*0.125f;
	
	public Ho229(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_ho_239;
	}

	@Override
	public int getMaxSpeed() {
		return 340;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload-=timePassed;
	}

	@Override
	protected float getTimeToDie() {
		return 0.09f;
	}
	
	@Override
	public boolean shootIfCan() {
		// Fires only once the timer has dropped below zero and the heading is within a tolerance
		// of PI*0.1 (18 degrees) of the direction to the player.
		if (this.timeToReload<0 && Utils.closeToAngle(getAngle(), getAngleToPlayer(), (float)Math.PI*0.1f)) {
			this.timeToReload=RELOAD_TIME;
			EnemyGuided guided = new EnemyGuided(x,y,getAngle(),3.1f,3);
					// Moves the shot 20 units out along the heading, so it starts ahead of the
					// hull.
					guided.fly(20.f, getAngle());
					GameApplication.getGame().addCharacter(guided);
			return true;
		}
		return false;
	}

	@Override
	public int getMaxArmor() {
		return 1250;
	}

	@Override
	public int getDepth() {
		return 18;
	}
	
	@Override
	protected void startDeath() {
		MusicManager.playSmallBlast();
		DPoint dp = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHuge2Exp(x, y,
				dp.getX()*0.5f, dp.getY()*0.5f);
	}


	@Override
	protected int getRewardCoins() {
		return 30;
	}

	@Override
	protected void giveBonus() {
		// Each bonusChance call takes the running value t and returns the value used by the next
		// call, so the order of the calls matters; the last result is dropped.
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins(), 10);
		t=bonusChance(t, new BonusCoins2(), 10);
		t=bonusChance(t, new BonusRepair(), 1);
		// A Stormtrooper set to drift down from the ship's position is one of the outcomes, with
		// weight 60.
		t=bonusChance(t, new Stormtrooper(new DriftDown((int)x,(int)y),false)
			, 60);
		t=bonusChance(t, new BonusEffect(Effect.ROCKET), 2);
		t=bonusChance(t, new BonusEffect(Effect.BOLT), 3);
		t=bonusChance(t, new BonusEffect(Effect.LASER), 4);
		t=bonusChance(t, new BonusEffect(Effect.GUIDED), 18);
		bonusChance(t, new BonusEffect(Effect.PLASMA), 5);
	}

	@Override
	public float getRotateSpeed() {
		return (float)Math.PI*0.75f;
	}

	@Override
	public String getCodeName() {
		return "Ho.229 interceptor";
	}
}
