/*
 * Supplies the guided missile upgrade group: its label, its icon resource, and guidedReload as
 * chain head; getFirstType returns null until initTypes assigns it.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryGuidedMissile extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Guided Missile";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_guided;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.guidedReload;
    }


}
