/*
 * Defines a lightly armored enemy that spins as it moves and fires one laser at the player
 * whenever its two-second reload has run out. act advances both the spin and the reload countdown
 * each frame. shootIfCan is called from outside and fires only once that countdown is below zero,
 * then restarts it. Its death makes a small explosion that drifts at half the ship's velocity.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.types.LightArmored;
import gartalor.spaceforcebase.enemyshots.EnemyLaser;

public class Satellite extends EnemyShip implements LightArmored{
	float timeToReload=RELOAD_TIME;
	static final float RELOAD_TIME=2f;
	
	public Satellite(EnemyAI<EnemyShip> ai) {
		super(ai);
	}
	
	@Override
	public int getImageResource() {
		return R.drawable.e_sattelite;
	}
	
	public int getMaxSpeed() {
		return 120;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		// Turns by (π/2)/3 = π/6 radians per second of timePassed, one full turn every 12 seconds,
		// whatever its movement does.
		setAngle(getAngle() + (float) (Math.PI/2) * timePassed/3);
		timeToReload-=timePassed;
	};
	
	@Override protected float getTimeToDie() {
		return 0.04f;
	}

	@Override
	public boolean shootIfCan() {
		// The test is strict, so starting from 2 the first shot comes on the first call after more
		// than two seconds of act time.
		if (timeToReload < 0) {
			// The laser starts at the ship's position, aimed at the player, and is pushed 6 units
			// along its own heading before it joins the game.
			EnemyLaser l = new EnemyLaser(x, y, getAngleToPlayer());
			l.fly(6f, l.getAngle());
			GameApplication.getGame().addCharacter(l);
			timeToReload = RELOAD_TIME;
			return true;
		}
		return false;
	}

	@Override public int getMaxArmor() {
		return 1500;
	}

	@Override
	protected void startDeath() {
		MusicManager.playVsmallBlast();
		DPoint p = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createSmallExp(x, y, p.getX()/2, p.getY()/2);
	}

	@Override
	protected int getRewardCoins() {
		return 0;
	}

	@Override
	protected void giveBonus() {
		int r = Utils.randint(0, 1000);
		bonusChance(r, new BonusEffect(Effect.LASER), 5);
	}

	@Override
	public String getCodeName() {
		return "satellite";
	}

	@Override
	protected boolean flyingByAngle() {
		return false;
	}
}
