/*
 * A supply ship armed with one bolt mount, faster once unloaded. Its bonus table is rolled only
 * while loaded, and on death there is a chance to release a Stormtrooper.
 */
package gartalor.spaceforcebase.enemies.freighter;

import java.util.List;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.Stormtrooper;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class ReichFreighter extends Freighter {
    @Override
    public List<EnemyMount> getMounts() {
                // A new BoltMount is built on every call, constructed with 17 and 0, then limited
                // to distance 100 and damage 20.
                BoltMount boltMount = new BoltMount(this, 17, 0);
                boltMount.setMaxDist(100);
                boltMount.setDamage(20);
                return Utils.newList(new EnemyMount[]{boltMount});
            }

    public ReichFreighter(EnemyAI<?> ai) {
        super(ai);
    }

    @Override
    protected int getLoadedImage() {
        return R.drawable.e_freighter_reich;
    }

    @Override
    protected int getUnloadedImage() {
        return R.drawable.e_freighter_reich_empty;
    }

    @Override
    public int getMaxSpeed() {
        // Speed rises from 90 to 110 after setLoaded(false).
        return isLoaded() ? 90 : 110;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }

    @Override
    public int getMaxArmor() {
        return 1500;
    }

    @Override
    protected int getRewardCoins() {
        return 19;
    }

    @Override
    protected void giveBonus() {
        if (isLoaded()) {
            // As in RegularFreighter, one roll from randint(0, 1000) runs through each bonusChance
            // call in order, each receiving the previous return. This table has no coin bonus, and
            // it offers BOUNCING for every faction.
            int bonus = Utils.randint(0, 1000);
            bonus = bonusChance(bonus, new BonusRepair(), 60);
            bonus = bonusChance(bonus, new BonusEffect(Effect.ROCKET), 120);
            bonus = bonusChance(bonus, new BonusEffect(Effect.LASER), 120);
            bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 150);
            bonus = bonusChance(bonus, new BonusEffect(Effect.BOLT), 120);
            bonus = bonusChance(bonus, new BonusEffect(Effect.BOUNCING), 110);
            bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 100);
            bonus = bonusChance(bonus, new BonusEffect(Effect.GUIDED), 135);
            bonusChance(bonus, new BonusEffect(Effect.SLOW), 85);
        }
        // The Stormtrooper roll is made whether or not the ship is loaded.
        if (Utils.randint(0, 100) < 8)
            PlayGame.getI().addCharacter(new Stormtrooper(new DriftDown((int) x, (int) y), false));
    }

    @Override
    protected float getTimeToDie() {
        return 0.3f;
    }

    @Override
    public float getRotateSpeed() {
        // Higher than the other freighters' values of 0.19634955 and 0.09817477, so this ship
        // turns fastest.
        return 0.2617994f;
    }
}
