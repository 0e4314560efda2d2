/*
 * Menu label for one weapon upgrade category, showing the category's name and bitmap. A click
 * opens an UpgradeWeaponMenu on the category's first type, through the menu passed in.
 */
package gartalor.spaceforcebase.menus;

import gartalor.spaceforcebase.weaponupgrades.WeaponUpgradeCategory;

public class MenuUpgradeCategory extends MenuText {
    private WeaponUpgradeCategory weaponUpgradeCategory;

    public MenuUpgradeCategory(final WeaponUpgradeCategory weaponUpgradeCategory, int y, final MenuISF menu, int x) {
        super(weaponUpgradeCategory.getName(), y, weaponUpgradeCategory.getBitmap(), x);
        setWeaponUpgradeCategory(weaponUpgradeCategory);
        setAction(new MenuAction() {
            @Override
            public void onClick() {
                // The click uses the constructor argument captured here, not the field. A later
                // setWeaponUpgradeCategory does not change where the click leads.
                menu.gotoMenu(new UpgradeWeaponMenu(weaponUpgradeCategory.getFirstType(), weaponUpgradeCategory));
            }
        });
    }

    public void setWeaponUpgradeCategory(WeaponUpgradeCategory weaponUpgradeCategory) {
        this.weaponUpgradeCategory = weaponUpgradeCategory;
    }

    public WeaponUpgradeCategory getWeaponUpgradeCategory() {
        return weaponUpgradeCategory;
    }
}
