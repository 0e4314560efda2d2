/*
 * Contract for a weapon upgrade group: its name, its icon resource and the first upgrade in its
 * chain.
 */
package gartalor.spaceforcebase.weaponupgrades;

public abstract class WeaponUpgradeCategory {

    public abstract Integer getBitmap();

    public abstract UpgradeWeaponType getFirstType();

    public abstract String getName();


}
