/*
 * Base for screens that step through a chain of upgrades linked by getPrev and getNext, keeping
 * the one on display in current. A subclass sets current, then creates its select and buy items
 * with createSelectMenu and createUpgradeMenu and overrides the matching canSelect/select or
 * canUpgrade/upgrade pair. The base versions of these hooks throw UnsupportedOperationException,
 * so any factory a subclass calls needs its pair overridden. Every method here dereferences
 * current, so it must be set before navigation or lock checks run.
 */
package gartalor.spaceforcebase.menus;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.SelectableUpgrade;

public abstract class UpgradeSelectMenu<T extends SelectableUpgrade> extends ChooseStuffMenu {
    protected T current;

    protected boolean canAfford() {
        // Prices are kept in thousands, e.g. a price of 12 needs at least 12000 coins.
        return current.getCurrentPrice() * 1000 <= getCoins();
    }

    @Override
    protected void goLeft() {
        // At either end of the chain, current stays as it is.
        if (current.getPrev() != null) {
            // The cast is unchecked, so it relies on the prev and next links only reaching objects
            // of type T.
            current = (T) current.getPrev();
        }
    }

    @Override
    protected void goRight() {
        if (current.getNext() != null) {
            current = (T) current.getNext();
        }
    }

    @Override
    protected boolean canGoRight() {
        return current.getNext() != null;
    }

    @Override
    protected boolean canGoLeft() {
        return current.getPrev() != null;
    }

    protected MenuItem createSelectMenu(String text, Integer image) {
        MenuItem selectMenu = new MenuText(text, getUpgradeSelectMenuY(), image).setHideOnLocked(true);
        menuItems.add(selectMenu);
        // The item is never locked, only inactive. The hook is called when queried, so its state
        // follows whatever current is at that moment.
        selectMenu.setLockQuestion(new MenuItem.LockQuestion() {
            @Override
            public boolean isInactive() {
                return !canSelect();
            }

            @Override
            public boolean isLocked() {
                return false;
            }

            @Override
            public boolean isComingSoon() {
                return false;
            }
        });
        selectMenu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                select();
            }
        });
        return selectMenu;
    }

    protected boolean canSelect() {
        throw new UnsupportedOperationException();
    }

    protected void select() {
        throw new UnsupportedOperationException();
    }

    protected MenuItem createUpgradeMenu(String text, Integer image) {
        MenuItem menu = new MenuText(text, getUpgradeSelectMenuY(), image).setHideOnLocked(true);
        menuItems.add(menu);
        menu.setLockQuestion(new MenuItem.LockQuestion() {
            @Override
            public boolean isInactive() {
                // Inactive when the subclass rule refuses the purchase, or when the player cannot
                // afford current.
                return !canUpgrade() || !canAfford();
            }

            @Override
            public boolean isLocked() {
                return false;
            }

            @Override
            public boolean isComingSoon() {
                return false;
            }
        });
        menu.setAction(new MenuItem.MenuAction() {
            @Override
            public void onClick() {
                upgrade();
            }
        });
        return menu;
    }

    protected boolean canUpgrade() {
        throw new UnsupportedOperationException();
    }

    protected void upgrade() {
        throw new UnsupportedOperationException();
    }

    protected static int getUpgradeSelectMenuY() {
        // Never above 530 px from the top, e.g. a height of 1200 gives 800.
        return Math.max(530, GameApplication.getSH() * 2 / 3);
    }
}
