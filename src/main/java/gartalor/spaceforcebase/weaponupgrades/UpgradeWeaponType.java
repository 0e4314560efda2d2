/*
 * Defines each purchasable weapon upgrade and where its level is stored. initTypes builds fifteen
 * instances once and puts each in a static field and in the types map under its display name.
 * Passing an earlier instance as prev links the two, so each weapon gets a chain that is walked
 * with getNext and getPrev. A level is read lazily from the activity's SharedPreferences under
 * LPREFIX plus the name without spaces, then cached, and setLevel writes it back. The static
 * fields stay null until initTypes runs, so it must be called before any lookup.
 */
package gartalor.spaceforcebase.weaponupgrades;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.SelectableUpgrade;

public class UpgradeWeaponType extends SelectableUpgrade {

    /**
     * Keyed by display name. A second instance with the same name replaces the first, and
     * initTypes treats any entry as a sign that the types are already built.
     */
    public static Map<String, UpgradeWeaponType> types = new HashMap<>();

    /**
     * Only the constructor sets these links: a new instance sets its prev's next to itself, so a
     * chain has to be built head first.
     */
    private UpgradeWeaponType prev;
    private UpgradeWeaponType next;

    private String name;
    private int image;
    private String bonus;
    private int maxLevel;
    /**
     * Holds one price per level, indexed from zero. In initTypes every type gets exactly maxLevel
     * prices, so the valid indices run from 0 to maxLevel - 1.
     */
    private int prices[];

    /**
     * Boxed so that null means the level has not yet been read from preferences.
     */
    private Integer level;

    public static UpgradeWeaponType cannonReload,
            laserReload, laserPierce,
            rocketReload, rocketBlastRadius,
            flamethrowerDamage, flamethrowerRange,
            guidedReload, guidedRotate,
            boltDamage, boltRange,
            plasmaReload, plasmaDamage,
            bounceSpeed, bounceBounces;


    public final static String LPREFIX = "LEVEL_";

    /**
     * The trailing int arguments become the prices array. The instance is registered and linked
     * before its remaining fields are set.
     */
    public UpgradeWeaponType(String name, int image, UpgradeWeaponType prev, String bonus, int maxLevel, int... prices) {
        this.name = name;
        this.image = image;
        this.prev = prev;
        if (prev != null) {
            prev.next = this;
        }
        types.put(name, this);
        this.bonus = bonus;
        this.maxLevel = maxLevel;
        this.prices = prices;
    }

    /**
     * Returns at once if the map already holds any type, so repeated calls keep the first
     * instances and their links.
     */
    public static void initTypes() {

        if (types.isEmpty()) {

            // The arguments are name, icon, prev, bonus text, maxLevel, then the prices.
            // cannonReload has no follower, so its getNext stays null.
            UpgradeWeaponType.cannonReload = new UpgradeWeaponType("Cannon Reload", R.drawable.upg_cannon_rel, null, "Faster reloading - more shots in a minute", 4, 3, 30, 130, 300);

            UpgradeWeaponType.laserReload = new UpgradeWeaponType("Laser Reload", R.drawable.upg_laser_rel, null, "Faster reloading - more shots in a minute", 3, 3, 25, 130);
            // Giving laserReload as prev sets laserReload.next to this instance, which makes a
            // two-step laser chain.
            UpgradeWeaponType.laserPierce = new UpgradeWeaponType("Laser Piercing", R.drawable.upg_laser_pierce, laserReload, "Makes the laser able to pierce multiple targets", 4, 5, 40, 90, 100);

            UpgradeWeaponType.rocketReload = new UpgradeWeaponType("Rocket Reload", R.drawable.upg_rocket_rel, null, "Faster reloading - more shots in a minute", 2, 3, 30);
            UpgradeWeaponType.rocketBlastRadius = new UpgradeWeaponType("Rocket Blast Radius", R.drawable.upg_rocket_radius, rocketReload, "Increased blast damages more enemies", 2, 10, 80);

            UpgradeWeaponType.guidedReload = new UpgradeWeaponType("Guided Missile Reload", R.drawable.upg_guided_rel, null, "Faster reloading - more shots in a minute", 3, 6, 50, 160);
            UpgradeWeaponType.guidedRotate = new UpgradeWeaponType("Guided Missile Rotation", R.drawable.upg_guided_rot, guidedReload, "Missiles turn faster for greater accuracy", 3, 8, 60, 80);

            UpgradeWeaponType.flamethrowerDamage = new UpgradeWeaponType("Flamethrower Damage", R.drawable.upg_flame_dam, null, "Increased damage", 3, 4, 40, 120);
            UpgradeWeaponType.flamethrowerRange = new UpgradeWeaponType("Flamethrower Range", R.drawable.upg_flame_range, flamethrowerDamage, "Increased range", 3, 8, 80, 160);

            UpgradeWeaponType.boltDamage = new UpgradeWeaponType("Electric Damage", R.drawable.upg_bolt_dam, null, "Increased damage", 3, 4, 40, 100);
            UpgradeWeaponType.boltRange = new UpgradeWeaponType("Bolt Range", R.drawable.upg_bolt_range, boltDamage, "Increased range", 3, 8, 70, 100);

            UpgradeWeaponType.plasmaReload = new UpgradeWeaponType("Plasma Cannon Reload", R.drawable.upg_plasma_rel, null, "Faster reloading - more shots in a minute", 2, 5, 70);
            UpgradeWeaponType.plasmaDamage = new UpgradeWeaponType("Increased Plasma Damage", R.drawable.upg_plasma_dam, plasmaReload, "Increase plasma temperature for more damage.", 4, 4, 70, 150, 320);

            UpgradeWeaponType.bounceSpeed = new UpgradeWeaponType("Bomb Speed", R.drawable.upg_bounce_speed, null, "Bomb reaches enemies faster.", 3, 7, 55, 90);
            UpgradeWeaponType.bounceBounces = new UpgradeWeaponType("More Bounces", R.drawable.upg_bounce_bounce, bounceSpeed, "Bomb bounces between more targets.", 3, 15, 110, 350);
        }
    }

    @Override
    public UpgradeWeaponType getNext() {
        return next;
    }

    @Override
    public UpgradeWeaponType getPrev() {
        return prev;
    }

    public String getName() {
        return name;
    }

    /**
     * Strips spaces only: "Cannon Reload" gives "CannonReload" and the key "LEVEL_CannonReload".
     */
    public String getSaveName() {
        return name.replace(" ", "");
    }

    public Bitmap getImage() {
        return GameApplication.getBitmap(image);
    }

    public String getBonus() {
        return bonus;
    }

    /**
     * Reads from preferences once and defaults to 0 when the key is missing. Later calls return
     * the cached value, so they do not see preference changes made elsewhere.
     */
    @Override
    public int getLevel() {
        if (level == null) {
            level = GameActivity.getPref().getInt(LPREFIX + getSaveName(), 0);
        }
        return level;
    }

    /**
     * Updates the cache first so that getLevel agrees, then writes synchronously with commit.
     */
    public void setLevel(int level) {
        this.level = level;
        SharedPreferences.Editor editor = GameActivity.getPref().edit();
        editor.putInt(LPREFIX + getSaveName(), level);
        editor.commit();
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * Indexes prices directly: for cannonReload, getPrice(0) is 3 and getPrice(3) is 300. A level
     * outside the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getPrice(int level) {
        return prices[level];
    }
}
