/*
 * Builds the top-level upgrade screen: four rows of labels for ship, mounts, weapons and support,
 * each opening its sub-menu through gotoMenu. The mount row holds three labels at the same y: a
 * centred "Mount" and a left/right "Mount 1"/"Mount 2" pair. Their lock questions tie the single
 * label to ships with exactly one mount and the pair to ships with exactly two. Because all three
 * hide when locked, the lock decides which variant appears.
 */
package gartalor.spaceforcebase.menus;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;

public class UpgradeMenu extends MenuISF {
    private MenuText shipMenu, mountMenu, mount1Menu, mount2Menu, weaponsMenu, supportMenu;

    @Override
    public void startUp() {
        super.startUp();
        final int start = 160;
        // The row spacing is never below 115 px, e.g. a height of 1200 gives 200, putting the rows
        // at 160, 360, 560 and 760.
        int step = Math.max(115, GameApplication.getSH() / 6);
        shipMenu = new MenuText("Spaceship", start, R.drawable.m_up_ship);
        mountMenu = (MenuText) new MenuText("Mount", start + step, R.drawable.m_up_mount).setHideOnLocked(true);
        // The pair sits at one quarter and three quarters of the screen width instead of the
        // centre.
        mount1Menu = (MenuText) new MenuText("Mount 1", start + step, R.drawable.m_up_mount, GameApplication.getSW() / 4).setHideOnLocked(true);
        mount2Menu = (MenuText) new MenuText("Mount 2", start + step, R.drawable.m_up_mount, GameApplication.getSW() * 3 / 4).setHideOnLocked(true);
        weaponsMenu = new MenuText("Weapons", step * 2 + start, R.drawable.m_up_weapons);
        supportMenu = new MenuText("Support", step * 3 + start, R.drawable.m_support);

        shipMenu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                gotoMenu(new UpgradeShipMenu());
            }
        });
        mountMenu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                // The single-mount label edits position 1, the same position as "Mount 1".
                gotoMenu(new UpgradeMountMenu(1));
            }
        });
        mount1Menu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                gotoMenu(new UpgradeMountMenu(1));
            }
        });
        mount2Menu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                gotoMenu(new UpgradeMountMenu(2));
            }
        });
        weaponsMenu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                gotoMenu(new UpgradeWeaponCategoryMenu());
            }
        });
        supportMenu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                gotoMenu(new UpgradeSupportMenu());
            }
        });
        menuItems.add(shipMenu);
        menuItems.add(mountMenu);
        menuItems.add(mount1Menu);
        menuItems.add(mount2Menu);
        menuItems.add(weaponsMenu);
        menuItems.add(supportMenu);

        mountMenu.setLockQuestion(new MenuItem.LockQuestion() {
            @Override
            public boolean isLocked() {
                // This reads the chosen ship each time it is asked, so changing ships changes
                // which mount labels are locked without rebuilding this menu.
                return ShipType.getChosenType().getMountCount() != 1;
            }
            @Override
            public boolean isComingSoon() {
                return false;
            }
        });
        // A single instance is shared by both labels, so Mount 1 and Mount 2 always lock and
        // unlock together.
        MenuItem.LockQuestion lockQuestionFor2 = new MenuItem.LockQuestion() {
            @Override
            public boolean isLocked() {
                return ShipType.getChosenType().getMountCount() != 2;
            }
            @Override
            public boolean isComingSoon() {
                return false;
            }
        };
        mount1Menu.setLockQuestion(lockQuestionFor2);
        mount2Menu.setLockQuestion(lockQuestionFor2);
    }
}
