/*
 * A fast, lightly armored mortar boat whose sprite depends on the current enemy faction. It lobs
 * an EnemyMortar along its heading whenever that heading points close to the player. act runs the
 * reload timer down, and shootIfCan fires only when the timer is negative and the ship faces
 * within π/10 of the player. Each shot restarts a six-second reload, and the first shot can come
 * after 0.75 seconds.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class MortarShip extends EnemyShip implements Hypnotizable {

	public MortarShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		// The null check comes first so that || short-circuits: with no PlayGame instance the
		// hezbollah sprite is used and getEnemyFaction is never called. Syria has its own sprite
		// and every other faction gets the default one.
		if (PlayGame.getI() == null
				|| PlayGame.getI().getEnemyFaction()
						.equals(EnemyFaction.hezbollah)) {
			return R.drawable.e_mortarship_hezb;
		} else {
			if (PlayGame.getI().getEnemyFaction().equals(EnemyFaction.syria)) {
				return R.drawable.e_mortarship_syr;
			} else {
				return R.drawable.e_mortarship;
			}
		}
	}

	@Override
	public int getMaxSpeed() {
		return 165;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload -= timePassed;
	}
	
	@Override
	protected float getTimeToDie(){
		return 0.07f;
	}

	float timeToReload = 0.75f;

	static final float RELOAD_TIME = 6;

	@Override
	public boolean shootIfCan() {
		if (timeToReload < 0) {
			// If the ship is not aligned, the timer stays negative. The mortar then fires on the
			// first later call where the heading comes within π/10 (18°) of the direction to the
			// player.
			if (Utils.closeToAngle(getAngle(), getAngleToPlayer(),
					(float) (Math.PI / 10))) {
				timeToReload = RELOAD_TIME;
				GameApplication.getGame().addCharacter(
						new EnemyMortar(x, y, getAngle()));
				return true;
			}
		}
		return false;
	}

	@Override
	public int getMaxArmor() {
		return 500;
	}

	@Override
	protected void startDeath() {
		MusicManager.playVsmallBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createSmallExp(x, y, speed.getX() / 2, speed.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 10;
	}

	@Override
	protected void giveBonus() {
		int i = Utils.randint(0, 1000);
		i = bonusChance(i, new BonusCoins(), 25);
		i = bonusChance(i, new BonusRepair(), 2);
		i = bonusChance(i, getSurvivor(), 20);
		i = bonusChance(i, new BonusEffect(Effect.LASER), 10);
		i = bonusChance(i, new BonusEffect(Effect.PLASMA), 10);
	}

	@Override
	public String getCodeName() {
		return "mortar ship";
	}

}
