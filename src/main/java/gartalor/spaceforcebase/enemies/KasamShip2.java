/*
 * Variant of the Kasam launcher that swaps in a KasamMount2 through the createMount hook and pays
 * more: 22 coins instead of 16, and a bonus chain with heavier repair, rocket and plasma weights
 * plus a small slow-effect chance. Movement, aiming, drawing and firing are all inherited.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.KasamMount2;

public class KasamShip2 extends KasamShip {

	public KasamShip2(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	protected EnemyMount createMount() {
		return new KasamMount2(this);
	}

	@Override
	protected int getRewardCoins() {
		return 22;
	}

	@Override
	protected void giveBonus() {
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins(), 40);
		t=bonusChance(t, new BonusRepair(), 9);
		t=bonusChance(t, getSurvivor(), 50);
		t=bonusChance(t, new BonusEffect(Effect.ROCKET), 70);
		t=bonusChance(t, new BonusEffect(Effect.PLASMA), 15);
		bonusChance(t, new BonusEffect(Effect.SLOW), 3);
	}
}
