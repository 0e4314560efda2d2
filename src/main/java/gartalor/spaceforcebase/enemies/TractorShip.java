/*
 * A slow, heavily armoured enemy whose only weapon is one tractor mount at its centre. Shooting is
 * left entirely to the mounts, and its draw and act add nothing to the parent's behaviour. Death
 * plays the big blast sound and a huge explosion that drifts at half the ship's velocity.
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
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyTractorMount;

public class TractorShip extends EnemyShip {
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public List<EnemyMount> getMounts() {
        // Each call builds a new list holding a new tractor mount placed at offset 0,0 on this
        // ship.
        return Utils.<EnemyMount>newList(new EnemyTractorMount(this,0,0));
    }

    public TractorShip(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_tractor_base;
    }

    @Override
    public int getMaxSpeed() {
        return 60;
    }

    @Override
    public float getRotateSpeed() {
        // It turns by PI/8, a sixteenth of a full turn, per unit of time.
        return (float) Math.PI/8;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);

    }

    @Override
    public boolean shootIfCan() {
        // The result is whatever the mounts report, so whether this counts as a shot depends
        // entirely on the tractor mount.
        return shootFromMounts();
    }

    @Override
    public int getMaxArmor() {
        return 2000;
    }

    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        DPoint velocity = Utils.polarToCartesian(getSpeed(),getAngle());
        // The explosion drifts at half the ship's velocity.
        Blast.createHuge2Exp(x,y,velocity.getX()/2,velocity.getY()/2);
    }

    @Override
    protected float getTimeToDie() {
        return 0.15f;
    }

    @Override
    protected int getRewardCoins() {
        return 26;
    }

    @Override
    protected void giveBonus() {
        // A single roll is passed through the calls in order. Coins have the largest weight, 60.
        int s = Utils.randint(0,1000);
        s=bonusChance(s,new BonusCoins(),60);
        s=bonusChance(s,new BonusRepair(),10);
        s=bonusChance(s,getSurvivor(),20);
        s=bonusChance(s,new BonusEffect(Effect.PLASMA),15);
        s=bonusChance(s,new BonusEffect(Effect.LASER),15);
    }

    @Override
    public String getCodeName() {
        return "space tractor";
    }
}
