/*
 * Mobile boss that flies by angle at up to 310. Every 0.5 to 2 units it may switch its AI between
 * seeking the nearest freighter and an overpass at 60. act runs down every weapon countdown, and
 * while supplied it speeds the plasma and guided countdowns and drops freighter seeking.
 * shootIfCan spawns a freighter every 14. When the facing passes Utils.closeToAngle against the
 * player's direction, it fires either a plasma fan or a guided pair and returns at once. Otherwise
 * it fires radiation and a laser when they are due. Supply adds armor and swaps the image.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.SeekShip;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.freighter.Freighter;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;
import gartalor.spaceforcebase.enemyshots.EnemyLaser;
import gartalor.spaceforcebase.enemyshots.EnemyPlasma;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaBig;
import gartalor.spaceforcebase.enemyshots.EnemyShot;
import gartalor.spaceforcebase.enemyshots.RadiationShot;

public class AlTafkiri extends Boss {
    public AlTafkiri(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public String getCodeName() {
        return "Al-Tafkiri";
    }

    @Override
    protected int getRewardCoins() {
        return 875;
    }

    @Override
    protected void startDeath() {
        super.startDeath();
        // A single huge blast at the centre, unlike the layered deaths of the stationary bosses.
        Blast.createHugeExp(x, y, 0, 0);
    }

    @Override
    public int getMaxSpeed() {
        return 310;
    }

    /**
     * 2.3561945 is 3π/4 rad. After each plasma fan, the value is reset at random to either this or
     * 2.670354 (0.85π).
     */
    float rotateSpeed = 2.3561945f;

    @Override
    public float getRotateSpeed() {
        return rotateSpeed;
    }

    @Override
    protected boolean flyingByAngle() {
        return true;
    }

    @Override
    public int getMaxArmor() {
        return 80000;
    }

    @Override
    public int getImageResource() {
        // Re-read on each call, so the sprite changes as soon as isSupplied() turns true.
        return isSupplied() ? R.drawable.eb_al_takfiri_supplied : R.drawable.eb_al_takfiri;
    }

    /**
     * Upper bound of the random delay between AI re-decisions; the lower bound is 0.5.
     */
    static final float RELOOK_TIME = 2F;
    static float TIME_BETWEEN_FREIGHTERS = 14;

    /**
     * Each timeTo value starts below its timeBetween partner, so the first shots come early.
     */
    float timeBetweenPlasma = 1.3f;
    float timeToPlasma = 1.2f;

    float timeBetweenGuided = 2.5f;
    float timeToGuided = 1.7f;

    float timeBetweenRadiation = 3f;
    float timeToRadiation = 2f;

    float timeBetweenLaser = 2f;
    float timeToLaser = 2f;

    float timeToFreighter = 9;

    /**
     * The first AI re-decision waits 4.
     */
    float timeToRelook = 4f;

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // The relook below can still assign SeekShip to a supplied boss, but this check replaces
        // it on the next tick.
        if (isSupplied() && getAi() instanceof SeekShip) {
            setAi(new OverpassPoint(60));
        }
        timeToPlasma -= timePassed;
        timeToGuided -= timePassed;
        timeToRadiation -= timePassed;
        timeToLaser -= timePassed;
        // The extra half step makes the two countdowns run 1.5 times as fast. For example, the 1.3
        // plasma interval elapses in about 0.87.
        if (isSupplied()) {
            timeToPlasma -= timePassed/2;
            timeToGuided -= timePassed/2;
        }
        timeToRelook -= timePassed;
        // A freighter is sought only when the boss is not already seeking one. The search covers
        // ENEMY characters within 10000 of the boss. If neither coin flip applies, the current AI
        // is kept.
        if (timeToRelook < 0) {
            timeToRelook = Utils.random(0.5f, RELOOK_TIME);
            if (Utils.coinFlip() && !(getAi() instanceof SeekShip)) {
                // track the nearest freighter
                EnemyShip toTrack = (EnemyShip) Utils.getClosestOfType(ENEMY, x, y, 10000, new Utils.CharVerifier() {
                    @Override
                    public boolean isOk(GameCharacter gc) {
                        return gc instanceof Freighter;
                    }
                }).first;
                // With no freighter found, the current AI stays.
                if (toTrack != null) {
                    setAi(new SeekShip(toTrack));
                }
            } else if (Utils.coinFlip()) {
                setAi(new OverpassPoint(60));
            }
        }
        timeToFreighter -= timePassed;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean shootIfCan() {
        boolean shoot = false;
        // This boss uses a fixed 14 interval and a wider y range (60 to 650) than the other
        // bosses' random freighter timers.
        if (timeToFreighter < 0) {
            timeToFreighter = TIME_BETWEEN_FREIGHTERS;
            boolean right = Utils.randint(0, 10) > 5;
            int start = Utils.randint(60, 650);
            EnemyShip freighter = new RegularFreighter(new Supply(this, right ? 770 : -50, start, right ? (float)Math.PI : 0f));
            GameApplication.getGame().addCharacter(freighter);
        }
        // Plasma takes priority over guided shots. Either branch returns true at once and skips
        // radiation and laser for this call.
        if (Utils.closeToAngle(getAngle(), getAngleToPlayer(), (float)Math.PI * 3 / 4)) {
            if (timeToPlasma < 0) {
                shoot = true;
                timeToPlasma = timeBetweenPlasma;
                // Five-shot fan: a big plasma shot along the heading, plus smaller ones at ±π/5
                // and ±π/3. Each moves at the boss speed plus 5 and is first moved with fly(14,
                // angle).
                EnemyShot eshot = new EnemyPlasmaBig(x, y, getAngle(), 5).setSpeed(getSpeed() + 5);
                eshot.fly(14, getAngle());
                GameApplication.getGame().addCharacter(eshot);
                eshot = new EnemyPlasma(x, y, getAngle() + (float)Math.PI / 5, 5).setSpeed(getSpeed() + 5);
                eshot.fly(14, eshot.getAngle());
                GameApplication.getGame().addCharacter(eshot);
                eshot = new EnemyPlasma(x, y, getAngle() - (float)Math.PI / 5, 5).setSpeed(getSpeed() + 5);
                eshot.fly(14, eshot.getAngle());
                GameApplication.getGame().addCharacter(eshot);
                eshot = new EnemyPlasma(x, y, getAngle() + (float)Math.PI / 3, 5).setSpeed(getSpeed() + 5);
                eshot.fly(14, eshot.getAngle());
                GameApplication.getGame().addCharacter(eshot);
                eshot = new EnemyPlasma(x, y, getAngle() - (float)Math.PI / 3, 5).setSpeed(getSpeed() + 5);
                eshot.fly(14, eshot.getAngle());
                GameApplication.getGame().addCharacter(eshot);
                // The turn rate for the next stretch is chosen at random between 0.85π and 3π/4.
                if (Utils.coinFlip()) {
                    rotateSpeed = 2.670354f;
                } else {
                    rotateSpeed = 2.3561945f;
                }
                return true;
            } else if (timeToGuided < 0) {
                shoot = true;
                timeToGuided = timeBetweenGuided;
                // The guided pair leaves at ±π/5 from the heading.
                EnemyShot guid = new EnemyGuided(x, y, getAngle() + (float)Math.PI / 5, 3, 3);
                guid.fly(14, guid.getAngle());
                GameApplication.getGame().addCharacter(guid);
                guid = new EnemyGuided(x, y, getAngle() - (float)Math.PI / 5, 3, 3);
                guid.fly(14, guid.getAngle());
                GameApplication.getGame().addCharacter(guid);
                return true;
            }
        }
        if (timeToRadiation < 0) {
            // The interval is 3 plus Utils.randint(-2, 2).
            timeToRadiation = timeBetweenRadiation + Utils.randint(-2, 2);
            // Three shots: one at the player and two at ±π/4 from that direction.
            shootRadiation(getAngleToPlayer());
            shootRadiation(getAngleToPlayer() + (float)Math.PI / 4);
            shootRadiation(getAngleToPlayer() - (float)Math.PI / 4);
        }
        if (timeToLaser < 0) {
            timeToLaser = timeBetweenLaser;
            EnemyShot laser = new EnemyLaser(x, y, getAngleToPlayer());
            laser.fly(14, laser.getAngle());
            GameApplication.getGame().addCharacter(laser);
        }
        // True only from the plasma or guided branches. A call that fires only radiation or a
        // laser returns false.
        return shoot;
    }

    private void shootRadiation(float angle) {
        // When supplied, the first object is replaced by one with 35 and 25 in place of 25 and 17,
        // and its angle is passed through Utils.fixAngle.
        RadiationShot radiation = new RadiationShot(x, y, angle, 25, 17);
        if (isSupplied()) {
            radiation = new RadiationShot(x, y, Utils.fixAngle(angle), 35, 25);
        }
        radiation.fly(5, radiation.getAngle());
        GameApplication.getGame().addCharacter(radiation);
    }

    @Override
    public void supply(EnemyShip supplier) {
        super.supply(supplier);
        // The 1000 armor is added on top of whatever super.supply does.
        addArmor(1000);
    }

    @Override
    protected float getTimeToDie() {
        // Overrides the time to die with 0.2.
        return 0.2f;
    }
}
