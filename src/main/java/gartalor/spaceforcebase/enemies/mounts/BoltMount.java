/*
 * Runs a short-range electric attack that works in cycles of just over 0.3 seconds. At the end of
 * each cycle it damages the player it locked onto the cycle before, removes that cycle's bolt, and
 * then looks for the closest player ship within maxDist that is not grounding. If it finds one, it
 * aims a new bolt at a point on that ship. Otherwise it sometimes sends a bolt to a random spot
 * near itself. Because shoot and ready both return true, act alone decides when a bolt fires.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Pair;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ElectroBolt;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class BoltMount extends EnemyMount {

    /**
     * Cycle length in seconds. timeToSeek adds up frame time and is reset to zero once it passes
     * this value.
     */
    float TIME_TO_SEEK = 0.3f;
    float timeToSeek = 0f;
    int maxDist = 190;
    int damage = 20;
    private ElectroBolt bolt;
    /**
     * The target and hit point from the last cycle; act uses them to deal that cycle's damage
     * before it searches again.
     */
    private PlayerShip target;
    private PointF pointOnTarget;

    float dist = 0, angleToBase = 0;

    public BoltMount(EnemyShip ship) {
        super(ship);
    }

    public BoltMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angleToBase;
    }

    public BoltMount(EnemyShip ship, float dist, float angleToBase, int maxDist, int damage) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angleToBase;
        this.maxDist = maxDist;
        this.damage = damage;
    }

    public BoltMount setMaxDist(int maxDistance){
        this.maxDist = maxDistance;
        return this;
    }

    public BoltMount setDamage(int damage) {
        this.damage = damage;
        return this;
    }

    @Override
    protected float getDist() {
        return dist;
    }

    @Override
    protected float getAngleToBase() {
        return angleToBase;
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(R.drawable.em_boltmount);
    }

    @Override
    public void act(float timePassed) {
        timeToSeek += timePassed;
        if (timeToSeek > TIME_TO_SEEK) {
            // The damage goes to the target picked one cycle ago, even if that ship has since
            // moved out of maxDist.
            if (target != null) {
                target.reduceArmor(getDamage(), this);
            }
            if (bolt != null) {
                PlayGame.getI().removeCharacter(bolt);
            }

            timeToSeek = 0;
            // The second element is an absolute point; for a player target it is turned into an
            // offset from the ship's position.
            Pair<GameCharacter, PointF> pair = Utils.getClosestOfType(GameCharacter.PLAYER, getX(), getY(), getMaxDist());
            if (pair.first != null && !pair.first.grounding()) {
                target = (PlayerShip) pair.first;
                pointOnTarget = new PointF(pair.second.x - target.getX(), pair.second.y - target.getY());
            } else {
                target = null;
                pointOnTarget = null;
                // With no target, Math.random() > 0.4 returns about 60% of the time, so no bolt
                // shows this cycle because the old one was already removed.
                if (Math.random() > 0.4) {
                    return;
                }
                // In this branch pointOnTarget is an absolute position, not an offset. For
                // example, maxDist 190 gives diff 21, so the point falls within ±21 of the mount
                // on each axis.
                int diff = (int) (getMaxDist() / 9);
                pointOnTarget = new PointF(getX() + Utils.randint(-diff, diff), getY() + Utils.randint(-diff, diff));
            }

            // target may be null here, for the random bolt. The remover clears the bolt once the
            // owning ship's armor drops below zero.
            this.bolt = new ElectroBolt(this, target, pointOnTarget, new ElectroBolt.BoltRemover() {
                @Override
                public boolean shouldRemove() {
                    return ((EnemyShip) BoltMount.this.getShip()).getArmor() < 0;
                }
            }, Color.rgb(255, 200, 200));
            PlayGame.getI().addCharacter(this.bolt);

        }
    }

    private int getDamage() {
        return damage;
    }

    private float getMaxDist() {
        return maxDist;
    }

    @Override
    public boolean shoot() {
        return true;
    }

    @Override
    public boolean ready() {
        return true;
    }
}
