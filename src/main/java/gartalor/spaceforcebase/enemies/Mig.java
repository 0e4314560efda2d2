/*
 * A fighter that fires guided missiles when its heading points close to the player. act runs the
 * reload timer down, and shootIfCan requires both an expired timer and a close aim before spawning
 * one EnemyGuided beside the nose. The sprite depends on the current game's enemy faction.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;

public class Mig extends EnemyShip implements Hypnotizable {
	
	public Mig(EnemyAI<EnemyShip> ai){
		super(ai);
	}
	
	@Override
	public int getImageResource() {
		// When PlayGame.getI() is null, the syria sprite is used, so the image can still be
		// resolved without a running game.
		if (PlayGame.getI()==null || PlayGame.getI().getEnemyFaction().equals(EnemyFaction.syria)) return R.drawable.e_mig_syr;
		return R.drawable.e_mig_iran;
	}

	@Override
	public int getMaxSpeed() {
		return 300;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload-=timePassed;
	}

	@Override
	protected float getTimeToDie(){
		return 0.09f;
	}
	
	@Override
	public boolean shootIfCan() {
		boolean shoot;
		// When the aim is off by more than 0.314 rad (18 degrees), the timer stays negative and
		// the check repeats on the next call.
		if (timeToReload<0 
				&& Utils.closeToAngle(this.getAngle(), this.getAngleToPlayer(), 0.31415927f)){
			timeToReload = RELOAD_TIME;
			EnemyGuided s1 = new EnemyGuided(x, y, getAngle(), 3.0f, 2);
			// Moves the missile 40 units ahead, then 18 units a quarter turn to the left or right,
			// picked at random.
			s1.fly(40, getAngle());
			s1.fly(18, getAngle() + ((Math.random()<0.5) ? 1.5707964f : -1.5707964f));
			GameApplication.getGame().addCharacter(s1);
			shoot = true;
		}
		else shoot = false;
		return shoot;
	}
	
	/**
	 * The first shot can come after 0.75 s, and later ones every 6 s.
	 */
	float timeToReload = RELOAD_TIME/8.0f;
	
	static final float RELOAD_TIME = 6;

	@Override
	public int getMaxArmor() {
		return 1000;
	}
	
	@Override
	public int getDepth(){
		return 18;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHuge2Exp(x, y, speed.getX()/2.0f, speed.getY()/2.0f);  
	}

	@Override
	protected int getRewardCoins() {
		return 25;
	}

	@Override
	protected void giveBonus() {
		int rnd = Utils.randint(0, 1000);
		rnd = bonusChance(rnd,new BonusCoins(),30);
		rnd = bonusChance(rnd,new BonusRepair(),10);
		// One possible drop is an enemy Commando ship drifting down from the wreck rather than a
		// pickup.
		rnd = bonusChance(rnd, new Commando(new DriftDown((int)x, (int)y)), 60);
		rnd = bonusChance(rnd, new BonusEffect(Effect.ROCKET), 1);
		rnd = bonusChance(rnd, new BonusEffect(Effect.BOLT), 5);
		rnd = bonusChance(rnd, new BonusEffect(Effect.LASER), 12);
		rnd = bonusChance(rnd, new BonusEffect(Effect.GUIDED), 50);
		bonusChance(rnd, new BonusEffect(Effect.PLASMA), 22);
	}

	@Override
	public String getCodeName() {
		return "MIG728 spacecraft";
	}

}
