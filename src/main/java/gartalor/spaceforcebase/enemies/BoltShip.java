/*
 * A mid-weight enemy with one bolt mount, no turning logic of its own and a single large explosion
 * on death. Its loot roll is weighted mostly toward the BOLT effect. grounding returns true, and
 * the rest of its behaviour comes from EnemyShip.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class BoltShip extends EnemyShip {
    public BoltShip(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public List<EnemyMount> getMounts() {
        // Each call builds a new one-element list holding a mount from createMount. Subclasses can
        // swap the weapon by overriding createMount.
        return Utils.newList(new EnemyMount[]{createMount()});
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_boltship;
    }

    @Override
    public int getMaxSpeed() {
        return 90;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }

    protected EnemyMount createMount() {
        // The bolt mount is created with 24 and 0 as its placement values.
        return new BoltMount(this, 24 , 0);
    }

    @Override
    public int getMaxArmor() {
        return 1600;
    }

    @Override
    protected void startDeath() {
       MusicManager.playBigBlast();
       // Converts speed and heading into an x/y velocity; the explosion drifts at half of it.
       DPoint polarToCartesian = Utils.polarToCartesian(getSpeed(), getAngle());
       Blast.createHugeExp(x, y, polarToCartesian.getX() / 2, polarToCartesian.getY() / 2);
    }

    @Override
    protected int getRewardCoins() {
        return 26;
    }

    @Override
    protected void giveBonus() {
        // A single roll from 0 to 1000 passes through the bonusChance calls in order. BOLT has the
        // largest weight at 50, against 15 for coins and 5 to 8 for the others.
        int bonus = Utils.randint(0, 1000);
        bonus = bonusChance(bonus, new BonusCoins(), 15);
        bonus = bonusChance(bonus, new BonusRepair(), 8);
        bonus = bonusChance(bonus, new BonusEffect(Effect.LASER), 5);
        bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 5);
        bonus = bonusChance(bonus, new BonusEffect(Effect.BOLT), 50);
        bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 5);
        bonusChance(bonus, new BonusEffect(Effect.SLOW), 5);
    }

    @Override
    public boolean grounding() {
        return true;
    }

    @Override
    public String getCodeName() {
        return "electruiser";
    }
}
