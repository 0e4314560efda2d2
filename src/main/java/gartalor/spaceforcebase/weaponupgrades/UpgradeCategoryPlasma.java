/*
 * Supplies the plasma cannon upgrade group: its label, its icon resource, and plasmaReload as
 * chain head, followed by plasmaDamage once initTypes has run.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryPlasma extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Plasma Cannon";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_plasma;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.plasmaReload;
    }

}
