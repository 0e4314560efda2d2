/*
 * Supplies the rocket upgrade group: its label, its icon resource, and rocketReload as chain head,
 * followed by rocketBlastRadius once initTypes has run.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryRocket extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Rocket";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_rocket;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.rocketReload;
    }

}
