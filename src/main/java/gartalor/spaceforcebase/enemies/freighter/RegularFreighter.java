/*
 * A supply ship that also shoots. A countdown, lowered in act, gates single lasers aimed at the
 * player. On death, a loaded ship rolls its bonus table, and any ship may release a Commando.
 */
package gartalor.spaceforcebase.enemies.freighter;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.Commando;
import gartalor.spaceforcebase.enemyshots.EnemyLaser;

public class RegularFreighter extends Freighter {
    static final float RELOAD_TIME = 7;
    /**
     * Starts at a third of RELOAD_TIME, about 2.33, so the first shot comes sooner than the gap of
     * 7 between later shots.
     */
    float timeToReload = RELOAD_TIME / 3;

    public RegularFreighter(EnemyAI<?> ai) {
        super(ai);
    }

    @Override
    protected int getLoadedImage() {
        return R.drawable.e_freighter_reg;
    }

    @Override
    protected int getUnloadedImage() {
        return R.drawable.e_freighter_unloaded_reg;
    }

    @Override
    public int getMaxSpeed() {
        return 85;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // This is lowered on every tick, even when no shot is attempted, so it can sit well below
        // zero until the next shot.
        timeToReload -= timePassed;
    }

    @Override
    public int getMaxArmor() {
        return 1300;
    }

    @Override
    public boolean shootIfCan() {
        boolean fired;
        // Fires only once the countdown is strictly negative. It is then reset to RELOAD_TIME,
        // which discards any overshoot.
        if (timeToReload < 0) {
            EnemyLaser laser = new EnemyLaser(x, y, getAngleToPlayer());
            laser.fly(6, laser.getAngle());
            GameApplication.getGame().addCharacter(laser);
            timeToReload = RELOAD_TIME;
            fired = true;
        } else fired = false;
        return fired;
    }

    @Override
    protected int getRewardCoins() {
        return 18;
    }

    @Override
    protected void giveBonus() {
        if (isLoaded()) {
            // One roll from randint(0, 1000) is passed through the bonusChance calls in turn, and
            // each call's return feeds the next. The order and the chance values together decide
            // which bonus a roll reaches.
            int bonus = Utils.randint(0, 1000);
            bonus = bonusChance(bonus, new BonusCoins2(), 50);
            bonus = bonusChance(bonus, new BonusRepair(), 50);
            bonus = bonusChance(bonus, new BonusEffect(Effect.ROCKET), 175);
            bonus = bonusChance(bonus, new BonusEffect(Effect.LASER), 150);
            bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 150);
            bonus = bonusChance(bonus, new BonusEffect(Effect.BOLT), 125);
            // BOUNCING joins the chain only for the alquaeda faction, so for that faction the
            // later entries receive this step's return.
            if (PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda))
                bonus = bonusChance(bonus, new BonusEffect(Effect.BOUNCING), 50);
            bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 175);
            bonus = bonusChance(bonus, new BonusEffect(Effect.SLOW), 75);
            bonusChance(bonus, new BonusEffect(Effect.GUIDED), 140);
        }
        // A separate roll, made whether or not the ship is loaded, can release a Commando drifting
        // down from the ship's position.
        if (Utils.randint(0, 100) < 8)
            PlayGame.getI().addCharacter(new Commando(new DriftDown((int) x, (int) y)));
    }

    @Override
    protected float getTimeToDie() {
        return 0.3f;
    }

    @Override
    public float getRotateSpeed() {
        return 0.19634955f;
    }
}
