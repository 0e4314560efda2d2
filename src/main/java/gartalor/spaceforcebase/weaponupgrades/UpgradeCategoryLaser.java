/*
 * Supplies the laser upgrade group: its label, its icon resource, and laserReload as chain head,
 * whose next link leads to laserPierce after initTypes.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryLaser extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Laser";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_laser;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.laserReload;
    }


}
