/*
 * Small spinning enemy with 1350 armor that gives no coins and no bonus. It fires a plasma shot at
 * the player only when it takes damage, and at most once per reload period. If it touches the
 * player ship, it explodes, removes itself and deals 700 damage.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemyshots.EnemyPlasma;

public class AlgolMini extends EnemyShip {

	static final float RELOAD_TIME = 1.2f;
	/**
	 * Starts at 2 seconds, so hits taken in that first stretch trigger no return fire. Each shot
	 * resets it to RELOAD_TIME.
	 */
	float timeToReload = 2f;
	
	public AlgolMini(EnemyAI<EnemyShip> behavior) {
		super(behavior);
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_algol_mini;
	}

	@Override
	public int getMaxSpeed() {
		return 85;
	}

	@Override
	public void act(float time) {
		super.act(time);
		// The expression works out to π times time, half a turn per second. For example, time 0.5
		// adds π/2 to the angle.
		drawAngle += 180*time/180*Math.PI;
		timeToReload -= time;
	}

	@Override
	public int getMaxArmor() {
		return 1350;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		Blast.createLargeExp(x, y, 0, 0);
	}

	@Override
	protected int getRewardCoins() {
		return 0;
	}

	@Override
	protected void giveBonus() {

	}

	@Override
	public void collidedWith(GameCharacter otherShip) {
		if (otherShip instanceof PlayerShip) {
			MusicManager.playBigBlast();
			Blast.createLargeExp(x, y, 0, 0);
			removeSelf();
			PlayGame.getPlayerShip().reduceArmor(350*2, this);
		}
	}

	@Override
	protected float getTimeToDie() {
		return 0.3f;
	}
	@Override
	public float getRotateSpeed() {
		return (float) (Math.PI/16);
	}

	@Override
	public String getCodeName() {
		return "";
	}
	
	@Override
	public void reduceArmor(float damage) {
		super.reduceArmor(damage);
		// Firing is checked only inside reduceArmor, so an undamaged ship never shoots however
		// long the timer has run down.
		if (timeToReload < 0) {
			timeToReload = RELOAD_TIME;
			GameApplication.getGame().addCharacter(new EnemyPlasma(x, y, getAngleToPlayer(), 5));
		}
	}
}
