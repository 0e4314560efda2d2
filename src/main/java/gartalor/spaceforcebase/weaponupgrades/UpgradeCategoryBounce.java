/*
 * Supplies the bounce bomb upgrade group: its label, its icon resource, and bounceSpeed as chain
 * head, whose next link is bounceBounces once initTypes has run.
 */
package gartalor.spaceforcebase.weaponupgrades;

import gartalor.spaceforcebase.R;

public class UpgradeCategoryBounce extends WeaponUpgradeCategory {

    @Override
    public String getName() {
        return "Bounce Bomb";
    }

    @Override
    public Integer getBitmap() {
        return R.drawable.ef_bounce;
    }

    @Override
    public UpgradeWeaponType getFirstType() {
        return UpgradeWeaponType.bounceSpeed;
    }

}
