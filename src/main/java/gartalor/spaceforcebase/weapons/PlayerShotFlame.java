/*
 * A short-lived flame puff that burns each enemy it touches and spawns a chain of follow-up puffs.
 * A collision only records the enemy in a set; the next act applies damage scaled by timePassed
 * and then clears the set, so damage lands only on frames with contact. After 0.15 a puff spawns
 * one child, turned by π/10 either way, that has one fewer spawn left. Starting from five spawns,
 * a chain can hold up to six puffs. Each puff removes itself once older than 0.3, and its sprite
 * steps through six frames over that time.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import gartalor.GamePackage.GameCharacter;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class PlayerShotFlame extends PlayerShot {
    public static int[] images;
    /**
     * Must run before any bitmap is requested, since getBitmap indexes this array; later calls
     * keep the first array.
     */
    public static void init() {
        if (images == null) {
            images = new int[]{R.drawable.e_flame1,
                    R.drawable.e_flame2, R.drawable.e_flame3, R.drawable.e_flame4, R.drawable.e_flame5, R.drawable.e_flame6};
        }
    }

    public static float TIME_TO_BURN = 0.3f;
    private Set<GameCharacter> burnt = new HashSet<>();

    public PlayerShotFlame(float x, float y, float angle, ShootWeaponType weaponType) {
        super(x, y, angle, weaponType);
    }

    public static float TIME_TO_SPAWN = 0.15f;
    private int spawns = 5;

    @Override
    public void collidedWith(GameCharacter c) {
        burnt.add(c);
    }

    float timeAlive = 0;

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeAlive += timePassed;
        // The spawned flag limits each puff to a single child.
        if (!spawned && timeAlive > TIME_TO_SPAWN && spawns > 0) {
            spawned = true;
            PlayerShotFlame shot = new PlayerShotFlame(x, y, getAngle(), weaponType);
            shot.setSpawns(spawns - 1);
            float angleOffset = Math.random() > 0.5 ? (float) Math.PI / 10 : (float) -Math.PI / 10;
            shot.fly(40, getAngle() + angleOffset);
            PlayGame.getI().addCharacter(shot);
        }
        if (timeAlive > TIME_TO_BURN) {
            removeSelf();
        }
        // Damage is damage per second × timePassed × ship modifier; at upgrade level 2 against a
        // non-boss that is 720 per second, so a 0.02 frame deals 14.4 before the modifier.
        for (GameCharacter c : burnt) {
            ((EnemyShip) c).reduceArmor((getDamagePerSecond(c) * timePassed * ShipType.flamethrowerModifier()));
        }
        // Clearing means an enemy burns only on frames where it collided again.
        burnt.clear();
    }

    private int getDamagePerSecond(GameCharacter c) {
        // Bosses take less: at level 2, 390 per second against 720 per second for other enemies.
        return c instanceof Boss ? UpgradeWeaponType.flamethrowerDamage.getLevel() * 45 + 300 : UpgradeWeaponType.flamethrowerDamage.getLevel() * 85 + 550;
    }

    public int getSpawns() {
        return spawns;
    }

    public PlayerShotFlame setSpawns(int spawns) {
        this.spawns = spawns;
        return this;
    }

    private boolean spawned = false;


    public boolean imbueable() {
        return true;
    }


    @Override
    public Bitmap getBaseImage() {
        return getBitmap(timeAlive);
    }

    public static Bitmap getBitmap(float tAlive) {
        int image;
        if (tAlive >= TIME_TO_BURN) {
            image = images[images.length - 1];
        } else {
            // Maps life to one of six frames: at tAlive 0.1, 6 × 0.1 / 0.3 = 2, the third image;
            // min guards the top index.
            image = images[Math.min((int) (images.length * tAlive / TIME_TO_BURN), images.length - 1)];
        }
        return GameCharacter.getBitmap(image);
    }
}
