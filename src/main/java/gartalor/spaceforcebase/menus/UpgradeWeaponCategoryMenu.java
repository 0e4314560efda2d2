/*
 * Builds a grid of eight weapon categories: two columns at one quarter and three quarters of the
 * screen width, and four rows. Each MenuUpgradeCategory receives this menu, so its click calls
 * gotoMenu on this screen to open the chosen category's weapon menu.
 */
package gartalor.spaceforcebase.menus;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryBolt;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryBounce;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryCannon;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryFlamethrower;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryGuidedMissile;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryLaser;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryPlasma;
import gartalor.spaceforcebase.weaponupgrades.UpgradeCategoryRocket;

public class UpgradeWeaponCategoryMenu extends MenuISF {
    @Override
    public void startUp() {
        super.startUp();
        int LEFT = GameApplication.getSW() / 4;
        int center = GameApplication.getSW() / 2;
        // E.g. a width of 720 gives columns at 180 and 540.
        int RIGHT = LEFT * 3;
        int start = 140;
        // The row spacing is at least 115 px, e.g. a height of 1200 gives 240, putting the rows at
        // 140, 380, 620 and 860.
        int step = Math.max(115, GameApplication.getSH() / 5);
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryCannon(), start, this, LEFT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryLaser(), start, this, RIGHT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryRocket(), start + step, this, LEFT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryFlamethrower(), start + step, this, RIGHT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryBolt(), step * 2 + start, this, LEFT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryGuidedMissile(), step * 2 + start, this, RIGHT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryPlasma(), step * 3 + start, this, LEFT));
        menuItems.add(new MenuUpgradeCategory(new UpgradeCategoryBounce(), step * 3 + start, this, RIGHT));
    }

}
