/*
 * A supply ship that overrides neither shootIfCan nor getMounts and has the lowest rotate speed of
 * the three. On death, a loaded ship rolls a coin, repair and weapon-effect table, and any ship
 * may release a SuicideAstro.
 */
package gartalor.spaceforcebase.enemies.freighter;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.SuicideAstro;

public class TerrorFreighter extends Freighter {

    public TerrorFreighter(EnemyAI<?> ai) {
        super(ai);
    }

    @Override
    protected int getLoadedImage() {
        return R.drawable.e_freighter;
    }

    @Override
    protected int getUnloadedImage() {
        return R.drawable.e_freighter_unloaded;
    }

    @Override
    public int getMaxSpeed() {
        return 80;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }

    @Override
    public int getMaxArmor() {
        return 1200;
    }

    @Override
    protected int getRewardCoins() {
        return 15;
    }

    @Override
    protected void giveBonus() {
        if (isLoaded()) {
            // The roll is chained through bonusChance as in the other freighters. This table
            // offers BonusCoins where RegularFreighter offers BonusCoins2, and it leaves out BOLT,
            // BOUNCING and GUIDED.
            int bonus = Utils.randint(0, 1000);
            bonus = bonusChance(bonus, new BonusCoins(), 65);
            bonus = bonusChance(bonus, new BonusRepair(), 40);
            bonus = bonusChance(bonus, new BonusEffect(Effect.ROCKET), 265);
            bonus = bonusChance(bonus, new BonusEffect(Effect.LASER), 265);
            bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 215);
            bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 140);
            bonusChance(bonus, new BonusEffect(Effect.SLOW), 60);
        }
        // This roll does not depend on the loaded flag.
        if (Utils.randint(0, 100) < 8) {
            PlayGame.getI().addCharacter(new SuicideAstro(new DriftDown((int) x, (int) y)));
        }
    }

    @Override
    protected float getTimeToDie() {
        return 0.3f;
    }

    @Override
    public float getRotateSpeed() {
        return 0.09817477f;
    }
}
