/*
 * Supplies the flamethrower upgrade group: its label, its icon resource, and flamethrowerDamage as
 * chain head, followed by flamethrowerRange once UpgradeWeaponType.initTypes has run.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryFlamethrower extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Flamethrower";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_flamethrower;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.flamethrowerDamage;
    }


}
