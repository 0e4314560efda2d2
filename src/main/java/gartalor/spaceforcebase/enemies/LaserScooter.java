/*
 * A light laser enemy that fires only when it already faces the player closely enough. act counts
 * the reload timer down, and shootIfCan checks the aim each time the timer has run out.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemies.types.LightArmored;
import gartalor.spaceforcebase.enemyshots.EnemyLaser;

public class LaserScooter extends EnemyShip implements LightArmored, Hypnotizable {
	
	public LaserScooter(EnemyAI<EnemyShip> ai){
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_laserscooter;
	}

	@Override
	public int getMaxSpeed() {
		return 200;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload -= timePassed;
	}
	
	@Override
	public boolean shootIfCan() {
		boolean fired;
		if (timeToReload<0) {
            float rota = getAngle();
            float desired = getAngleToPlayer();
			// rota is a local copy, so the ship itself is not turned. A shot happens only when
			// approachAngle with a 0.5236 rad limit lands exactly on the angle to the player.
			// Otherwise the timer stays negative and the check repeats on the next call.
			rota = Utils.approachAngle(rota, desired, 0.5235988f);
			if (rota != desired) fired=false;
			else {
                // The laser points at the player's angle, while fly moves its start 10 units along
                // the ship's own heading.
                EnemyLaser laser = new EnemyLaser(x,y,rota);
                laser.fly(10, getAngle());
                GameApplication.getGame().addCharacter(laser);
                timeToReload = RELOAD_TIME;
                fired = true;
            }
		} 
		else fired = false;
		return fired;
	}
	
	
	/**
	 * The first shot can come after 0.875 s, and later ones after 7 s.
	 */
	float timeToReload = RELOAD_TIME/8.0f;
	
	static final float RELOAD_TIME = 7;

	@Override
	public int getMaxArmor() {
		return 350;
	}

	@Override
	protected void startDeath() {
		MusicManager.playVsmallBlast();  
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createSmallExp(x, y, speed.getX()/2.0f, speed.getY()/2.0f); 
	}

	@Override
	protected int getRewardCoins() {
		return 6;
	}

	@Override
	protected void giveBonus() {
		int rnd = Utils.randint(0, 1000);
		bonusChance(rnd,getSurvivor(), 20);
	}
	
	@Override
	protected float getTimeToDie(){
		return 0.07f;
	}

	@Override
	public String getCodeName() {
		return "laser scooter";
	}

}
