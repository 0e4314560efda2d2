/*
 * An enemy that fires a fan of three plasma bolts when it is roughly facing the player. act counts
 * the reload timer down, and shootIfCan checks both the timer and the aim before it spawns the
 * bolts. getPlasmaLife is the hook that decides how long each bolt lasts. The ship appears in the
 * hamas and hezbollah factions, and its bonus table is weighted toward plasma.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyPlasma;

public class PlasmaShip extends EnemyShip {

	public PlasmaShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_plasmaship;
	}
	

	@Override
	public int getMaxSpeed() {
		return 180;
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
	
	/**
	 * This starts at RELOAD_TIME / 8 = 0.875 s, so the first volley can come soon after spawning.
	 * Reading the static constant declared below is legal because it is a compile-time constant.
	 */
	float timeToReload = RELOAD_TIME / 8;

	static final float RELOAD_TIME = 7;

	@Override
	public boolean shootIfCan() {
		if (timeToReload < 0) {
			// The aim window is π/4 (45°) on either side. While the ship is outside it, the
			// negative timer stays armed until the ship turns toward the player.
			if (Utils.closeToAngle(getAngle(), getAngleToPlayer(),
					(float) (Math.PI / 4))) {
				timeToReload = RELOAD_TIME;

				// The bolts use the raw angle field: one straight ahead and one offset by +π/10
				// and −π/10 (18°) each, so the fan spans 36°. Each angle goes through
				// Utils.fixAngle, and each bolt gets fly(19, …) along its own angle before it is
				// added to the game.
				EnemyPlasma b1 = new EnemyPlasma(x, y, Utils.fixAngle(angle), getPlasmaLife());
				b1.fly(19, b1.getAngle());
				GameApplication.getGame().addCharacter(b1);

				EnemyPlasma b2 = new EnemyPlasma(x, y, Utils.fixAngle(angle + (float) (Math.PI / 10)), getPlasmaLife());
				b2.fly(19, b2.getAngle());
				GameApplication.getGame().addCharacter(b2);

				EnemyPlasma b3 = new EnemyPlasma(x, y, Utils.fixAngle(angle - (float) (Math.PI / 10)), getPlasmaLife());
				b3.fly(19, b3.getAngle());
				GameApplication.getGame().addCharacter(b3);
				
				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * PlasmaShip2 overrides this to return 2 instead of 1.72. The value is read once for every
	 * bolt.
	 */
	protected float getPlasmaLife(){
		return  1.72f;
	}

	@Override
	public int getMaxArmor() {
		return 850;
	}

	@Override
	protected void startDeath() {
		MusicManager.playSmallBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createMedExp(x, y, speed.getX() / 2, speed.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 18;
	}
	
	@Override
	protected void giveBonus() {
		int i = Utils.randint(0, 1000);
		i = bonusChance(i, new BonusCoins(), 35);
		i = bonusChance(i, new BonusRepair(), 3);
		i = bonusChance(i, getSurvivor(), 24);
		i = bonusChance(i, new BonusEffect(Effect.LASER), 5);
		i = bonusChance(i, new BonusEffect(Effect.PLASMA), 55);
	}
	

	@Override
	public String getCodeName() {
		return "plasma cannon";
	}
	
	@Override
	public List<EnemyFaction> appearsInFactions() {
		return Utils.newList(EnemyFaction.hamas, EnemyFaction.hezbollah);
	}
}
