/*
 * Defines an enemy that surfaces and dives. presence fades between 0 and 1 over TIME_TO_EMERGE
 * seconds, and below 0.5 the boat is non-collidable and reports grounding. A mortar mount, built
 * on the first act call, aims at the player and fires only while the boat is collidable.
 * shootIfCan runs a separate torpedo cycle: it starts surfacing shortly before the reload ends,
 * fires two torpedoes once fully up and facing near the player, then dives again. draw fades both
 * hull and mount by presence.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.MortarMount;
import gartalor.spaceforcebase.enemyshots.EnemyTorpedo;

public class Submarine extends EnemyShip {
    public Submarine(EnemyAI<EnemyShip> brain) {
        super(brain);
    }

    @Override
    public float getRotateSpeed() {
        return (float) Math.PI / 4;
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_uschiff;
    }

    @Override
    public void draw(Canvas canvas) {
        // presence maps to alpha, so 0.5 gives Math.round(127.5) = 128 and 1 gives 255.
        int alpha = Math.round(presence * 255);
        Utils.drawRotate(getDrawX() - getDrawWidth() / 2,
                getDrawY() - getDrawHeight() / 2,
                getDrawWidth(), getDrawHeight(),
                getAngle(), canvas, getBaseImage(),
                alpha
        );
        if (mount != null) {
            mount.drawReal(canvas, alpha);
        }
    }


    /**
     * Null until the first act call; draw checks for null because it may run before that.
     */
    EnemyMount mount;

    /**
     * The first torpedo reload is half the normal one, 3.25 s.
     */
    float timeToReload = RELOAD_TIME / 2;

    @Override
    public int getMaxSpeed() {
        return 80;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        if (mount == null) {
            mount = new MortarMount(this);
        }
        // A submerged boat neither aims nor fires its mortar. The mount is still moved below so it
        // stays with the hull.
        if (!isNonCollidable()) {
            // Same turn step as the trooper, π/2·t/2, plus an extra π/6 argument.
            mount.aimAtTarget((float) Math.PI * 2, (float) Math.PI / 2 * timePassed / 2, PlayGame.getPlayerShip(), (float) Math.PI / 6);
            if (mount.ready() &&
                    mount.isAim()) {
                mount.shoot();
            }
        }
        // The mount's act and position are driven from here each frame.
        mount.act(timePassed);
        mount.position();
        // The timer keeps falling past zero while the boat waits for full presence and a good
        // angle. shootIfCan only tests it for < 0.
        timeToReload -= timePassed;
        // presence changes by timePassed/1.4 per frame, so a 0.1 s frame moves it about 0.071. A
        // full surface or dive takes 1.4 s, and the clamps keep it within 0..1.
        if (emerging) {
            presence = Math.min(1, presence + timePassed / TIME_TO_EMERGE);
        } else {
            presence = Math.max(0, presence - timePassed / TIME_TO_EMERGE);
        }
    }

    @Override
    protected float getTimeToDie() {
        return 0.22f;
    }

    static final float RELOAD_TIME = 6.5f;

    /**
     * Not static or final despite its name. It also sets when surfacing begins in shootIfCan.
     */
    float TIME_TO_EMERGE = 1.4f;

    float presence = 0;

    boolean emerging = false;

    @Override
    public boolean shootIfCan() {
        // Surfacing starts once under 2.4 s of reload remain. From a 6.5 s reload, that is 4.1 s
        // after firing, and the boat is fully up about 1 s before the timer reaches zero.
        if (timeToReload < TIME_TO_EMERGE + 1){
            emerging = true;
        }
        // The exact == 1 test can succeed because Math.min clamps presence to exactly 1.
        if (presence == 1 &&
                timeToReload < 0 &&
                Utils.closeToAngle(getAngle(), getAngleToPlayer(), (float) Math.PI / 4)) {
            // Each torpedo is shifted from the hull centre along the heading (41 and 46) and then
            // 11 to opposite sides, so the pair start staggered on either flank.
            timeToReload = RELOAD_TIME;
            EnemyTorpedo shot1 = new EnemyTorpedo(x, y,
                    getAngle(), 1.9f, 1);
            shot1.fly(41f, getAngle());
            shot1.fly(11f, getAngle() + (float) Math.PI / 2);
            GameApplication.getGame().addCharacter(shot1);
            EnemyTorpedo shot2 = new EnemyTorpedo(x, y,
                    getAngle(), 1.9f, 1);
            shot2.fly(46f, getAngle());
            shot2.fly(11f, getAngle() - (float) Math.PI / 2);
            GameApplication.getGame().addCharacter(shot2);
            // The boat dives right after a salvo. Once presence drops below 0.5 the mortar stops
            // too.
            emerging = false;
            return true;
        }
        return false;
    }

    @Override
    public int getMaxArmor() {
        return 2300;
    }

    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        // The wreck's explosion drifts at half the boat's velocity.
        DPoint speedXY = Utils.polarToCartesian(getSpeed(), getAngle());
        Blast.createHugeExp(x, y, speedXY.getX() / 2, speedXY.getY() / 2);
    }

    @Override
    protected int getRewardCoins() {
        return 38;
    }

    @Override
    protected void giveBonus() {
        // One roll r is passed through each bonusChance call in turn, with the weight shown; the
        // weights here add up to 133.
        int r = Utils.randint(0, 1000);
        r = bonusChance(r, new BonusCoins(), 22);
        r = bonusChance(r, new BonusCoins2(), 25);
        r = bonusChance(r, new BonusRepair(), 2);
        // A survivor from getSurvivor() is one of the possible drops.
        r = bonusChance(r, getSurvivor(), 20);
        r = bonusChance(r, new BonusEffect(Effect.LASER), 3);
        r = bonusChance(r, new BonusEffect(Effect.PLASMA), 3);
        r = bonusChance(r, new BonusEffect(Effect.GUIDED), 20);
        r = bonusChance(r, new BonusEffect(Effect.ROCKET), 8);
        r = bonusChance(r, new BonusEffect(Effect.BOUNCING), 10);
        bonusChance(r, new BonusEffect(Effect.SLOW), 20);
    }

    @Override
    public String getCodeName() {
        return "u-schiff";
    }

    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.reich);
    }

    @Override
    public boolean grounding() {
        return isNonCollidable();
    }

    @Override
    public boolean isNonCollidable() {
        return presence < 0.5f;
    }
}
