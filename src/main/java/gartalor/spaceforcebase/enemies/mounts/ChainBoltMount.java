/*
 * Ties the owning ship to another nearby enemy with a pair of electric bolts, and hurts the player
 * while the player's rectangle crosses the line between them. Three countdowns run it:
 * timeToSwitch picks a new partner, timeToCease may drop the current one early, and
 * timeToSwitchBolts rebuilds the bolt pair. A partner is also dropped when it starts leaving or
 * goes beyond maxDist. Whenever no partner is held, the bolts are removed every frame. Damage is
 * scaled by frame time, so it counts per second.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ElectroBolt;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.types.ElectroChainable;

public class ChainBoltMount extends EnemyMount {
    /**
     * While a partner is held, the two bolts are replaced every 0.3 seconds.
     */
    float TIME_TO_SWITCH_BOLTS = 0.3f;
    float timeToSwitchBolts = 0;
    private List<ElectroBolt> bolts = new LinkedList<ElectroBolt>();
    /**
     * Starts at 2, so the first partner search comes sooner than the normal 4 to 5 second
     * interval.
     */
    float timeToSwitch = 2f;
    static final float TIME_TO_SWITCH = 4f;
    static final float TIME_TO_CEASE = 1.9f;
    float timeToCease = 2f;
    float TIME_TO_SEEK = 0.3f;
    float timeToSeek = 0f;
    int maxDist = 330;
    GameCharacter target;
    int damage = 400;
    private int minY = 0;

    float dist = 0, angleToBase = 0;

    public ChainBoltMount(EnemyShip ship) {
        super(ship);
    }

    public ChainBoltMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angleToBase;
    }

    public ChainBoltMount(EnemyShip ship, float dist, float angleToBase, int maxDist, int damage) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angleToBase;
        this.maxDist = maxDist;
        this.damage = damage;
    }

    public ChainBoltMount setMaxDist(int md){
        this.maxDist = md;
        return this;
    }

    public ChainBoltMount setDamage(int damage) {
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
        timeToSwitch -= timePassed;
        timeToCease -= timePassed;
        timeToSwitchBolts -= timePassed;
        if (target != null && target.leaving()) {
            target = null;
        }
        if (target != null && distTo(target) > maxDist) {
            target = null;
        }
        // When the cease timer runs out it is reset to a random 0.6 to 1.9 seconds, and half the
        // time the partner is dropped.
        if (target != null && timeToCease < 0) {
            timeToCease = Utils.random(0.6f, TIME_TO_CEASE);
            if(Utils.coinFlip()) {
                target = null;
            }
        }
        if (timeToSwitch < 0) {
            target = null;

            // After a search, the first cease check comes 1.9 to 3.9 seconds later and the next
            // search 4 to 5 seconds later, so a chain can be cut before the next search.
            timeToCease = Utils.random(TIME_TO_CEASE, TIME_TO_SWITCH - 0.1f);
            timeToSwitch = Utils.random(TIME_TO_SWITCH, TIME_TO_SWITCH + 1);
            for (GameCharacter gc : PlayGame.getI().getWithCollisionType(ENEMY)) {
                // Each passing candidate is chosen with roughly a one-in-three chance and replaces
                // any earlier choice, so the last chosen one in list order wins. Ships above minY
                // (smaller y), out of bounds, too far away or the own ship are skipped.
                if (gc instanceof ElectroChainable && Utils.randint(1, 100) < 33 && distTo(gc) < maxDist && gc != getShip() && !(gc.getY() < minY) && !gc.outOfBounds()) {
                    target = gc;
                }
            }
            if (target == null) {
                // If no partner was chosen, retry in half a second.
                timeToSwitch = 0.5f;
            }
        }
        if (target == null) {
            removeBolts();
        }
        if (target != null && timeToSwitchBolts < 0) {
            removeBolts();
            // Two bolts are aimed at the partner's own position (zero offset). The cast to
            // ElectroChainable is valid because only such ships are picked as partners.
            for (int i = 0; i < 2; ++i) {
                final ElectroBolt bolt = new ElectroBolt(this, target, new PointF(0, 0), new ElectroBolt.BoltRemover() {
                    @Override
                    public boolean shouldRemove() {
                        return ((EnemyShip) ChainBoltMount.this.getShip()).getArmor() < 0;
                    }
                }, Color.rgb(255, 246, 190));
                PlayGame.getI().addCharacter(bolt);
                bolts.add(bolt);
            }
            ((ElectroChainable) target).chained();
            timeToSwitchBolts = TIME_TO_SWITCH_BOLTS;
        }
        // The line runs from the mount to the partner. With damage 400 and a 0.016 second frame,
        // the player loses 6.4 armor that frame.
        RectF rf = PlayGame.getPlayerShip().getRRect().getRectF();
        if (target != null && Utils.intersectsLine(x, y, target.getX(), target.getY(), rf.left, rf.top, rf.width(), rf.height())) {
            PlayGame.getPlayerShip().reduceArmor(damage * timePassed, this);
        }
    }

    private void removeBolts() {
        // Removes each bolt from the game, then empties the list so later calls do not remove them
        // again.
        for (ElectroBolt eb : bolts) {
            eb.removeSelf();
        }
        bolts.clear();
    }

    @Override
    public boolean shoot() {
        return true;
    }

    @Override
    public boolean ready() {
        return true;
    }

    /**
     * Returns the base type, so ChainBoltMount setters cannot be chained after this call.
     */
    public EnemyMount setMinY(int minimumY) {
        this.minY = minimumY;
        return this;
    }
}
