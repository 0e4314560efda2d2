/*
 * A mine layer that drops electro-chain mines and takes part in electro chaining. Each time its
 * reload timer goes below zero it adds an ElectroChainMine at its own position, driven by a
 * DriftDown AI, and resets the timer. Speed, turn rate, armor, reward and loot weights are its
 * own; timer handling comes from MineLayer.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.types.ElectroChainable;

public class ChainMineLayer extends MineLayer implements ElectroChainable {
    public ChainMineLayer(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_electrochainmine_layer;
    }

    @Override
    public int getMaxSpeed() {
        return 60;
    }

    @Override
    public float getRotateSpeed() {
        return (float)Math.PI / 10;
    }

    @Override
    public int getMaxArmor() {
        return 1600;
    }

    @Override
    public boolean shootIfCan() {
        boolean shot;
        // The test is strict, so a timer sitting at exactly 0 waits one more update before a mine
        // is laid.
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
        // Resetting the timer right after adding the mine allows at most one mine per reload
        // period.
        timeToReload = RELOAD_TIME;
    }

    @Override
    protected EnemyShip createMine() {
        // The mine starts at the layer's current position, truncated to ints for the DriftDown AI.
        return new ElectroChainMine(new DriftDown((int)x, (int)y));
    }
    @Override
    protected int getRewardCoins() {
        return 26;
    }

    @Override
    protected void giveBonus() {
        // One roll from 0 to 1000 passes through the chances in order. Coins2 at 30 and BOLT at 25
        // carry the most weight.
        int bonus = Utils.randint(0, 1000);
        bonus = bonusChance(bonus, new BonusCoins2(), 30);
        bonus = bonusChance(bonus, new BonusRepair(), 5);
        bonus = bonusChance(bonus, getSurvivor(), 13);
        bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 12);
        bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 12);
        bonus = bonusChance(bonus, new BonusEffect(Effect.BOLT), 25);
        bonusChance(bonus, new BonusEffect(Effect.SLOW), 7);
    }

    @Override
    public String getCodeName() {
        return "mine layer";
    }

    @Override
    public void chained() {

    }
}
