/*
 * Supplies the electric current upgrade group: its label, its icon resource, and boltDamage as
 * chain head, which is null before UpgradeWeaponType.initTypes runs.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryBolt extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Electric current";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_bolt;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.boltDamage;
    }


}
