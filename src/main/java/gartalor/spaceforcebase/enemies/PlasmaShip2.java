/*
 * A tougher variant of PlasmaShip that keeps its aiming, reload timer and three-bolt volley. It
 * changes only the sprite, bolt lifetime, armor, reward and bonus table.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class PlasmaShip2 extends PlasmaShip {

	public PlasmaShip2(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_plasmaship2;
	}
	
	@Override
	protected float getTimeToDie(){
		return 0.07f;
	}
	
	@Override
	protected float getPlasmaLife(){
		return  2f;
	}

	@Override
	public int getMaxArmor() {
		return 900;
	}


	@Override
	protected int getRewardCoins() {
		return 19;
	}
	
	@Override
	protected void giveBonus() {
		// The weights match the parent table except for a heavier PLASMA entry (60 instead of 55)
		// and an extra SLOW entry at the end.
		int i = Utils.randint(0, 1000);
		i = bonusChance(i, new BonusCoins(), 35);
		i = bonusChance(i, new BonusRepair(), 3);
		i = bonusChance(i, getSurvivor(), 24);
		i = bonusChance(i, new BonusEffect(Effect.LASER), 5);
		i = bonusChance(i, new BonusEffect(Effect.PLASMA), 60);
		i = bonusChance(i, new BonusEffect(Effect.SLOW), 2);
	}
	

	@Override
	public String getCodeName() {
		return "plasma cannon";
	}
	
}
