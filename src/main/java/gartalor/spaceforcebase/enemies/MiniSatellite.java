/*
 * A small, lightly armored satellite that spins at a steady rate and fires a laser straight at the
 * player every five seconds. act turns the sprite and also runs the reload timer that shootIfCan
 * checks. The first shot waits a full reload because the timer starts at RELOAD_TIME. It gives no
 * coins and no bonus.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.types.LightArmored;
import gartalor.spaceforcebase.enemyshots.EnemyLaser;

public class MiniSatellite extends EnemyShip implements LightArmored {

	public MiniSatellite(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_minisattelite;
	}

	@Override
	public int getMaxSpeed() {
		return 120;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		// This adds (π/2)/3 = π/6 radians per second, so one full turn takes 12 seconds.
		setAngle(getAngle() + timePassed * (float) (Math.PI / 2) / 3);
		timeToReload -= timePassed;
	}
	
	@Override
	protected float getTimeToDie(){
		return 0.04f;
	}

	float timeToReload = RELOAD_TIME;

	static final float RELOAD_TIME = 5;

	@Override
	public boolean shootIfCan() {
		if (timeToReload < 0) {
			// The laser is aimed with getAngleToPlayer, so the spinning heading does not affect
			// where it goes.
			EnemyLaser bullet = new EnemyLaser(x, y, getAngleToPlayer());
			// fly(5, …) is applied along the laser's own angle before the laser is added to the
			// game.
			bullet.fly(5, bullet.getAngle());
			GameApplication.getGame().addCharacter(bullet);
			timeToReload = RELOAD_TIME;
			return true;
		}
		return false;
	}

	@Override
	public int getMaxArmor() {
		return 1000;
	}

	@Override
	protected void startDeath() {
		MusicManager.playVsmallBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createSmallExp(x, y, speed.getX() / 2, speed.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 0;
	}

	@Override
	protected void giveBonus() {
	}

	@Override
	protected boolean flyingByAngle() {
		return false;
	}

	@Override
	public String getCodeName() {
		return "satellite";
	}
}
