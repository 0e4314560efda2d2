/*
 * Teleporting boss that fights with a staff mount and two timed spells, backed by disk fighters
 * and freighters. At full presence, shootIfCan spends energy to pick a spell and start its short
 * countdown. When that countdown expires, act triggers either the staff's aldebaran effect or a
 * black sun teleport. act also regenerates energy, fades presence in or out and launches
 * freighters. presence drives opacity, collision and whether she may shoot, while oldMaria and
 * oldPresence draw a fading copy where she stood.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.ChargeDiskMove;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.BlackSun;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.ThuleDisk;
import gartalor.spaceforcebase.enemies.VrilDisk;
import gartalor.spaceforcebase.enemies.freighter.ReichFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.MariaStaff;

public class MariaOrsic extends Boss {
    /**
     * Base recast delay; the actual delay adds randint(-1, 5).
     */
    final static float SPELL_TIME = 6;
    final static float RELOAD_TIME = 6;
    static float TIME_BETWEEN_DISKS = 2.5f;
    static float TIME_BETWEEN_FREIGHTERS = 13;

    /**
     * Countdowns in seconds. The two spell countdowns start huge so they stay idle until
     * shootIfCan arms them with the 1.8 s delays, and they are pushed back to 100000 once they
     * fire.
     */
    float timeToReload = 3;
    float spellTime = 9;
    float timeToDisc = 1;
    float timeToAldebaran = 1000_000f;
    float ALDEBARAN_TIME = 1.8f;
    float timeToFreighter = 5;
    float timeToSonne = 1000_000f;
    float SONNE_TIME = 1.8f;

    /**
     * Position and opacity of the copy left behind by the last teleport. oldPresence is set to 1
     * on teleport and falls by 1 over getTimeToDie().
     */
    PointF oldMaria = null;
    float oldPresence = 0;
    /**
     * Ranges from 0 to 1. Below 0.8 she is non-collidable, and below 1 shootIfCan does nothing.
     */
    float presence = 1;


    public MariaOrsic(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    private MariaStaff mariaStaff;

    @Override
    public List<EnemyMount> getMounts() {
        // Keeps the created staff so the spell code can reach it directly.
        mariaStaff = new MariaStaff(this);
        return Utils.newList(new EnemyMount[]{mariaStaff});
    }

    @Override
    protected void actForMount(EnemyMount m, float timePassed) {
        if (m instanceof MariaStaff) m.aimAtTarget((float) Math.PI * 2, (float) Math.PI * timePassed, PlayGame.getPlayerShip());
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_maria_orsic;
    }

    @Override
    public int getMaxSpeed() {
        return 60;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);

        timeToReload -= timePassed;
        spellTime -= timePassed;
        timeToDisc -= timePassed;
        timeToAldebaran -= timePassed;
        timeToSonne -= timePassed;
        timeToFreighter -= timePassed;

        // The null check covers the case where getMounts was never called.
        if (timeToAldebaran < 0 && mariaStaff != null) {
            timeToAldebaran = 100_000;
            mariaStaff.aldebaranOn(7);
        }
        if (timeToSonne < 0) {
            timeToSonne = 100_000;
            // Black sun: the current spot is stored for the copy and a BlackSun is spawned there,
            // then she jumps to a random point. If that point is within 80 of the sun, each axis
            // is pushed 40 further away from it.
            oldMaria = new PointF(x, y);
            oldPresence = 1;
            BlackSun blackSun = new BlackSun(x, y, this);
            PlayGame.getI().addCharacter(blackSun);
            x = BattleOrder.randInWidth(200);
            y = Utils.randint(80, 500);
            if (distTo(blackSun) < 80) {
                if (blackSun.getX() > x) x -= 40;
                else x += 40;
                if (blackSun.getY() > y) y -= 40;
                else y += 40;
            }
            // She fades back in from near zero at 1 per second. She becomes collidable after about
            // 0.79 s and can shoot after about 0.99 s.
            presence = 0.01f;
        }

        // Energy drains by getEnergyLevel()/3 per second, floored at 0, and then regains 0.4 per
        // second. Each spell costs 2.
        energy = Math.max(0, energy - getEnergyLevel() * timePassed / 3);
        energy += (timePassed / 2.5f);

        // While leaving, presence drops over the 2 s of getTimeToDie(); otherwise it refills to at
        // most 1.
        if (leaving()) presence -= timePassed / getTimeToDie();
        else  presence = Math.min(1, presence + timePassed);
        oldPresence -= timePassed / getTimeToDie();
        // A freighter with Flee AI from a random start comes every 13 s, the first after 5 s,
        // regardless of presence.
        if (timeToFreighter < 0) {
            timeToFreighter = TIME_BETWEEN_FREIGHTERS;
            int start = BattleOrder.randInWidth(200);
            EnemyShip freighter = new ReichFreighter(new Flee(start));
            GameApplication.getGame().addCharacter(freighter);
        }
    }

    @Override
    protected float getTimeToDie() {
        return 2;
    }

    @Override
    public boolean isNonCollidable() {
        return presence < 0.8;
    }

    @Override
    public boolean shootIfCan() {
        if (presence < 1) return false;

        // Aldebaran is chosen only when the staff reports a negative aldebaran value and a 50%
        // roll passes. Otherwise the black sun is chosen.
        if (spellTime < 0 && energy > 2) {
            spellTime = SPELL_TIME + Utils.randint(-1, 5);
            if (mariaStaff.getAldebaran() < 0 && Utils.randint(0, 100) < 50) {
                MusicManager.playTrack(MusicManager.aldebaran);
                timeToAldebaran = ALDEBARAN_TIME;
            } else {
                MusicManager.playTrack(MusicManager.schwarzesonne);
                timeToSonne = SONNE_TIME;
            }
            energy -= 2;
        }
        // Disks sit behind the presence check, so they pause during a fade-in. A roll above 25 of
        // 100 gives a ThuleDisk.
        if (timeToDisc < 0) {
            timeToDisc = TIME_BETWEEN_DISKS + Utils.randint(-1, 1);
            if (Utils.randint(0, 100) > 25)
                GameApplication.getGame().addCharacter(new ThuleDisk(new ChargeDiskMove(BattleOrder.randInWidth(100), -100, 60)));
            else
                GameApplication.getGame().addCharacter(new VrilDisk(new ChargeDiskMove(BattleOrder.randInWidth(100), -100, 60)));
        }
        return shootFromMounts();
    }

    @Override
    public int getMaxArmor() {
        return 87000;
    }

    @Override
    protected boolean flyingByAngle() {
        return true;
    }

    @Override
    protected void startDeath() {
        // Replaces the base death handling: ends the game with true, adds a stun blast and
        // switches the music track.
        PlayGame.getI().gameEnd(true);
        Blast.createStun(x, y, 0, 0);
        MusicManager.playTrack(MusicManager.mariawieder);
    }

    @Override protected int getRewardCoins() {
        return 1200;
    }

    @Override
    public String getCodeName() {
        return "Maria Orsic";
    }

    @Override public int getChargeImportance() {
        return 10_000;
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha scales with presence and is kept at least 1.
        int alpha = Math.max(1, (int)(255 * presence));
        Utils.drawRotate(getDrawX() - getDrawWidth()/2,  getDrawY() - getDrawHeight()/2, getDrawWidth(), getDrawHeight(), Math.PI * 3 / 2, canvas, getBaseImage(), alpha);
        if (mounts != null) for (EnemyMount m: mounts) m.drawReal(canvas, alpha);

        Bitmap shield = GameApplication.getBitmap(R.drawable.e_maria_shield, true);
        Paint p = new Paint();
        // Shield alpha is 80 plus 10 per energy level, capped at 255, then scaled by presence. At
        // level 5 and full presence it is 130.
        p.setAlpha(Math.max(1, (int)(presence * Math.min(255, getEnergyLevel() * 10 + 80))));
        Utils.drawRotate(getDrawX() + 1 - shield.getWidth()/2,  getDrawY() - 3 - shield.getHeight()/2,  shield.getWidth(), shield.getHeight(), 0, canvas, shield, p);

        // The copy reuses the same images and formulas, with oldPresence and the stored world
        // position converted to screen coordinates.
        if (oldMaria != null) {
            int oldAlpha = Math.max(1, (int)(255 * oldPresence));
            Utils.drawRotate(PlayGame.getDrawX(oldMaria.x) - getDrawWidth()/2,  PlayGame.getDrawY(oldMaria.y) - getDrawHeight()/2, getDrawWidth(), getDrawHeight(), Math.PI * 3 / 2, canvas, getBaseImage(), oldAlpha);
            Paint op = new Paint();
            op.setAlpha(Math.max(1, (int)(oldPresence * Math.min(255, getEnergyLevel() * 10 + 80))));
            Utils.drawRotate(PlayGame.getDrawX(oldMaria.x) + 1 - shield.getWidth()/2,  PlayGame.getDrawY(oldMaria.y) - 3 - shield.getHeight()/2,  shield.getWidth(), shield.getHeight(), 0, canvas, shield, op);
        }
    }

    @Override public void reduceArmor(float amount) {
        // Skips the base method and divides damage by the energy level to the power 0.3. At level
        // 8 a 1000-point hit removes about 536 armor; at level 1 the damage is unchanged.
        armor -= (float) (amount / Math.pow(getEnergyLevel(), 0.3));
    }
}
