/*
 * Supplies the cannon upgrade group: its label, its icon resource, and cannonReload, a chain of
 * one type, since no type is built with it as prev.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryCannon extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Cannon";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_cannon;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.cannonReload;
    }

}
