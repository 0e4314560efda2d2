/*
 * Feeds energy from the owning ship to another enemy ship through a beam. shoot picks the ship to
 * charge, but only when none is held, power is on and the own ship's energy is exactly zero. act
 * turns the beam on while that ship is within range and transfers power times frame time of
 * energy. drawReal draws the beam as a pulsing line. The choice is dropped once the own ship has
 * any energy, the charged ship leaves, or setPowerOff has been called. ready makes the next search
 * wait SEEK_INTERVAL seconds.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Pulse;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class ChargeMount extends EnemyMount {

    EnemyShip toCharge;
    Pulse beamPulse;
    boolean beamOn = false;
    int range = 250;
    float power = 1;
    /**
     * toSeek starts full, so the mount is first ready after 3 seconds.
     */
    float SEEK_INTERVAL = 3, toSeek = SEEK_INTERVAL;
    int color = Color.rgb(235, 100, 100);
    boolean powerOff = false;

    public ChargeMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship, dist, angleToBase);
        beamPulse = new Pulse(0.5f, 1f, 0.4f);
        this.addPulse(beamPulse);
    }

    /**
     * Both constructors create beamPulse, which drawReal reads.
     */
    public ChargeMount(EnemyShip ship) {
        this(ship, 0, 0);
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(R.drawable.em_boltmount);
    }

    @Override
    public void drawReal(Canvas canvas) {
        if (toCharge != null && beamOn) {
            Paint paint = Utils.getPaint(color);
            // With power 1, alpha runs from 25 at pulse value 0 to 75 at pulse value 1. Stroke
            // width goes the other way, from 15 down to 7 view units.
            paint.setAlpha((int) (25 + power * 50f * beamPulse.getValue()));
            paint.setStrokeWidth((7f + power * 8f * (1f - beamPulse.getValue())) * PlayGame.viewMultiplier);
            canvas.drawLine(getDrawX(), getDrawY(), toCharge.getDrawX(), toCharge.getDrawY(), paint);
        }
        super.draw(canvas);
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        toSeek -= timePassed;
        // The own ship is expected to have zero energy while charging. Any energy above zero
        // releases the target.
        if (powerOff || (toCharge != null && toCharge.leaving()) || ((EnemyShip) getShip()).getEnergy() > 0) {
            toCharge = null;
            beamOn = false;
        }
        // The target is kept while out of range; only the beam goes off, and it comes back once
        // the ship is within range again.
        beamOn = toCharge != null && ship.distTo(toCharge) <= range;
        if (toCharge != null && beamOn) {
            toCharge.addEnergy(power * timePassed);
        }
    }

    @Override
    public boolean shoot() {
        if (toCharge == null && !powerOff && ((EnemyShip) getShip()).getEnergy() == 0) {
            // Returning false leaves toSeek unchanged, so ready stays true and the search is tried
            // again on a later call.
            if (Utils.randint(0, 100) < 50) {
                return false;
            }
            // Every ENEMY character is cast to EnemyShip and compared with the best so far, so the
            // highest-priority one is kept.
            for (GameCharacter gc : PlayGame.getI().getWithCollisionType(ENEMY)) {
                EnemyShip ship = (EnemyShip) gc;
                if (isMoreWorthy(ship, toCharge)) {
                    toCharge = ship;
                }
            }
            toSeek = SEEK_INTERVAL;
        }
        return true;
    }

    private boolean isMoreWorthy(EnemyShip ship, EnemyShip old) {

        if(getShip() == ship) {
            return false;
        }
        if (ship.leaving())
            return false;

        if (ship.outOfBounds()) {
            return false;
        }

        if (ship.getChargeImportance() == 0)
            return false;

        // Candidates ranked below the own ship are rejected. The own ship's energy is zero here,
        // so its priority is just its charge importance. For example, importance 2 gives 2, while
        // a candidate with energy 0.5 and importance 3 scores 8 and passes.
        if (getChargePriority((EnemyShip) getShip()) > getChargePriority(ship))
            return false;

        if (old == null)
            return true;

        return getChargePriority(old) < getChargePriority(ship);
    }

    private int getChargePriority(EnemyShip ship) {
        // Ten times energy plus importance, truncated to int, so energy counts most.
        return (int) (ship.getEnergy() * 10 + ship.getChargeImportance());
    }

    @Override
    public boolean ready() {
        return toSeek < 0;
    }

    /**
     * 0.3926991 is π/8, half the base class default.
     */
    public float getRotateSpeed() {
        return 0.3926991f;
    }


    @Override
    public int getBonus(int bonus, EnemyShip enemyShip) {
        // Adds plasma and then laser bonus chances through the ship, using weights 40 and 10.
        bonus = enemyShip.bonusChance(bonus, new BonusEffect(Effect.PLASMA), 40);
        bonus = enemyShip.bonusChance(bonus, new BonusEffect(Effect.LASER), 10);
        return bonus;
    }

    public boolean isAim() {
        return true;
    }

    public EnemyShip getTarget() {
        return toCharge;
    }

    public void setPowerOff() {
        this.powerOff = true;
    }

    public void setPower(float value) {
        this.power = value;
    }
}
