/*
 * A mine layer that drops plain electro mines. It uses the same reload cycle as the chain-mine
 * layer: when the inherited timer goes below zero it adds an ElectroMine at its position, driven
 * by DriftDown, then resets the timer to RELOAD_TIME. It does not override speed, turn rate or
 * armor, so those come from MineLayer. Its reward and loot weights are slightly lower than the
 * chain-mine layer's.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class ElectroMineLayer extends MineLayer {
    public ElectroMineLayer(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_electromine_layer;
    }

    @Override
    public boolean shootIfCan() {
        boolean shot;
        // Strictly below zero, so at most one mine is laid per reload period and the timer's reset
        // keeps it that way.
        if (timeToReload < 0) {
            shoot();
            shot = true;
        } else {
            shot = false;
        }
        return shot;
    }

    private void shoot() {
        PlayGame.getI().addCharacter(createMine());
        timeToReload = RELOAD_TIME;
    }

    @Override
    protected EnemyShip createMine() {
        // The mine starts at the layer's position, truncated to ints for the DriftDown AI.
        return new ElectroMine(new DriftDown((int)x, (int)y));
    }
    @Override
    protected int getRewardCoins() {
        return 23;
    }

    @Override
    protected void giveBonus() {
        // One roll from 0 to 1000 passes through the chances in order. The weights match the chain
        // layer's except for plain coins, BOLT at 20 and SLOW at 6.
        int bonus = Utils.randint(0, 1000);
        bonus = bonusChance(bonus, new BonusCoins(), 30);
        bonus = bonusChance(bonus, new BonusRepair(), 5);
        bonus = bonusChance(bonus, getSurvivor(), 13);
        bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 12);
        bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 12);
        bonus = bonusChance(bonus, new BonusEffect(Effect.BOLT), 20);
        bonusChance(bonus, new BonusEffect(Effect.SLOW), 6);
    }

    @Override
    public String getCodeName() {
        return "mine layer";
    }
}
