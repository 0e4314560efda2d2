/*
 * Defines a heavily armored disk enemy that adds a turning VrilLazer mount to the mounts it
 * inherits and fires its own EnemyVril shot. act counts down the reload timer, spins the sprite
 * faster at higher energy and drains energy by energy level. shootIfCan fires the mounts on every
 * call but launches the disk's own shot only under tight conditions. actForMount and draw both
 * read getEnergyLevel(): the first passes it to the lazer each frame, the second uses it to fade
 * in a shield overlay above level 1.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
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
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.boss.VrilLazer;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemyshots.EnemyShot;
import gartalor.spaceforcebase.enemyshots.EnemyVril;

public class VrilDisk extends Disk {
    static final float RELOAD_TIME = 7;
    
    /**
     * Starts at half of RELOAD_TIME, so the first own shot is possible after 3.5 seconds of act
     * time; each shot afterwards resets it to 7.
     */
    float timeToReload = 3.5f;
    public VrilDisk(EnemyAI<?> ai) {
        super(ai);
        
    }
    
    @Override
    protected float getChargePower() {
        return 2;
    }
    
    @Override
    public List<EnemyMount> getMounts() {
        // Builds a fresh list on every call, so the list returned by super.getMounts() is never
        // added to. The lazer sits at offset 0,0.
        List<EnemyMount> result = new ArrayList<>();
        result.addAll(super.getMounts());
        result.add(new VrilLazer(this, 0, 0));
        return result;
    }
    
    @Override
    protected void actForMount(EnemyMount mount, float timePassed) {
        super.actForMount(mount, timePassed);
        if (mount instanceof VrilLazer) {
            // Turn limit scales with frame time: π/2 per 9 seconds, i.e. π/18 rad per second. For
            // example, a 0.5 s frame allows about 0.087 rad.
            float maxRotate = (float) Math.PI / 2 * timePassed / 9;
            // The lazer mount is steered toward the player ship here, then receives the current
            // energy level on every frame so it tracks charging.
            mount.aimAtTarget((float) Math.PI, maxRotate, PlayGame.getPlayerShip(), (float) Math.PI / 6);
            ((VrilLazer) mount).setEnergyLevel(getEnergyLevel());
        }
    }
    
    @Override
    public int getImageResource() {
        // Any stored energy above zero switches to the charged sprite.
        return getEnergy() > 0 ? R.drawable.e_vril_disk_charge : R.drawable.e_vril_disk;
    }
    
    @Override
    public int getMaxSpeed() {
        return 90;
    }
    
    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload -= timePassed;
        // Spin rate is (π/2 + level·π/2)/4 rad per second: level 0 gives π/8, level 1 gives π/4.
        drawAngle += ((float) Math.PI / 2 + getEnergyLevel() * (float) Math.PI / 2) * timePassed / 4;
        // Energy drains at half the energy level per second and is clamped at zero, so level 0
        // never drains.
        energy = Math.max(0, energy - getEnergyLevel() * timePassed / 2);
    }
    
    @Override
    protected float getTimeToDie() {
        return 0.12f;
    }
    
    float shootTime = -1;
    float SHOOT_TIME = 3.5f;
    /**
     * Derived from SHOOT_TIME: 3.5 / 6 ≈ 0.583.
     */
    float SHOOT_INTERVAL = SHOOT_TIME / 6;
    
    @Override
    public boolean shootIfCan() {
        boolean result = false;
        // Mounts get their chance to fire on every call, independently of the disk's own reload
        // timer below.
        shootFromMounts();
        int eLevel = getEnergyLevel();
        // The own shot needs three things at once: the reload has expired, the energy level is
        // exactly 1 and the charge mount currently has no target.
        if (timeToReload < 0 && eLevel == 1 && getChargeMount().getTarget() == null) {
            result = true;
            timeToReload = RELOAD_TIME;
            GameApplication.getGame().addCharacter(getShot());
        }
        return result;
    }
    
    private EnemyShot getShot() {
        // Spawns at the disk's centre, aimed at the player at the moment of firing.
        return new EnemyVril(x, y, getAngleToPlayer(), 3);
    }

    @Override
    public int getMaxArmor() {
        return 2850;
    }
    
    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        DPoint d = Utils.polarToCartesian(getSpeed(), getAngle());
        // The explosion inherits half of the disk's velocity, converted from speed and heading
        // into x/y components.
        Blast.createHugeExp(x, y, d.getX() / 2, d.getY() / 2);
    }
    
    @Override
    protected int getRewardCoins() {
        return 43;
    }
    
    @Override
    protected void giveBonus() {
        // One roll is threaded through every bonusChance call in order, each call taking the
        // previous result. The weights listed here add up to 158.
        int rand = Utils.randint(0, 1000);
        rand = bonusChance(rand, new BonusCoins2(), 31);
        rand = bonusChance(rand, new BonusRepair(), 5);
        rand = bonusChance(rand, getSurvivor(), 14);
        rand = bonusChance(rand, new BonusEffect(Effect.LASER), 3);
        rand = bonusChance(rand, new BonusEffect(Effect.BOLT), 20);
        rand = bonusChance(rand, new BonusEffect(Effect.FLAME), 5);
        rand = bonusChance(rand, new BonusEffect(Effect.PLASMA), 35);
        rand = bonusChance(rand, new BonusEffect(Effect.BOUNCING), 15);
        bonusChance(rand, new BonusEffect(Effect.SLOW), 30);
    }

    @Override
    public String getCodeName() {
        return "Vril disk";
    }

    @Override
    public int getChargeImportance() {
        return 2;
    }

    PointF startLaser;
    PointF endLaser;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (getEnergyLevel() > 1) {
            Bitmap bitmap = GameApplication.getBitmap(R.drawable.e_vril_disk_shield, true);
            Paint p = new Paint();
            // Overlay opacity grows with level: level 2 gives 30, and the value is capped at 255
            // from level 25 upward.
            p.setAlpha(Math.min(255, 10 + getEnergyLevel() * 10));
            // Centres the shield bitmap on the draw position, shifted one pixel up-left, with no
            // rotation.
            Utils.drawRotate(getDrawX() - 1 - bitmap.getWidth() / 2, getDrawY() - 1 - bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight(), 0, canvas, bitmap, p);
        }

        if (startLaser != null && endLaser != null) {
        }
    }

    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.reich);
    }
}
