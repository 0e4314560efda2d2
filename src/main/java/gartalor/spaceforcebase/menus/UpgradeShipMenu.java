/*
 * Spaceship screen: browses ship types, showing image, stats and up to three bonus lines, and lets
 * the player buy or select the shown ship. Swipes are mapped to stepping through the ship chain.
 * Select and buy follow the base UpgradeSelectMenu hooks with the same rule as mounts. Only a
 * bought ship that is not chosen can be selected. Only an unbought one can be bought, which also
 * selects it.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;

public class UpgradeShipMenu extends UpgradeSelectMenu<ShipType> {
    MenuItem buyMenu, selectMenu;

    @Override
    public void startUp() {
        super.startUp();
    }

    @Override
    public void drawForeground(Canvas canvas) {
        super.drawForeground(canvas);
        if (current != null) {
            Bitmap ship;
            // Bought ships use getImage and the others use getGImage.
            if (current.isBought()) {
                ship = current.getImage();
            } else {
                ship = current.getGImage();
            }
            // Rotated by 3π/2 and centred on getButtonCenter, the same way the mount screen draws
            // its image.
            Utils.drawRotate(GameApplication.getSW() / 2 - ship.getWidth() / 2, getButtonCenter() - ship.getHeight() / 2,
                    ship.getWidth(), ship.getHeight(), (float) (Math.PI * 3 / 2), canvas, ship);
            // Each stat row is 1.5 stat text sizes apart, e.g. a stat size of 20 gives a 30 px
            // gap.
            int rowY = GameApplication.getSH() / 4 + 50;
            int gap = (int) (getStatTextSize() * 1.5);
            Utils.drawTextInCenter(current.getName(), rowY, getStatTextSize() + 10, Color.WHITE, canvas);
            rowY += gap + 10;
            drawStat("Size:", current.getSize(), rowY, canvas);
            rowY += gap;
            drawStat("Armor:", current.getArmor(), rowY, canvas);
            rowY += gap;
            drawStat("Speed:", current.getSpeed(), rowY, canvas);
            rowY += gap;
            drawStat("Rate of fire:", current.getRof(), rowY, canvas);
            rowY += gap + 5;
            Utils.drawTextInCenter(current.getBonus(), rowY, getStatTextSize(), Color.WHITE, canvas);
            rowY += gap;
            Utils.drawTextInCenter(current.getBonus2(), rowY, getStatTextSize(), Color.WHITE, canvas);
            rowY += gap;
            Utils.drawTextInCenter(current.getBonus3(), rowY, getStatTextSize(), Color.WHITE, canvas);
            rowY += gap;
            if (current == ShipType.getChosenType()) {
                Utils.drawTextInCenter("Currently selected.",
                        (int) (getUpgradeSelectMenuY() + MenuText.getMenuTextSize() * 1.5), MenuText.getMenuTextSize(), Color.WHITE, canvas);
            }
            // The price is shown only when buying is possible, in thousands, using MAIN_COLOR when
            // affordable and red otherwise.
            if (current != ShipType.getChosenType() && !current.isBought()) {
                String s = "Price: " + current.getCurrentPrice() + " k";
                int upgradeSelectMenuY = getUpgradeSelectMenuY();
                Utils.drawTextInCenter(s, upgradeSelectMenuY + MenuText.getMenuTextSize() * 3, MenuText.getMenuTextSize() - 2,
                        canAfford() ? MAIN_COLOR : Color.RED, canvas);
            }

        }
    }

    @Override
    public void swipeRight() {
        // A right swipe steps back to the previous ship and a left swipe steps forward.
        goLeft();
    }

    @Override
    public void swipeLeft() {
        goRight();
    }

    @Override
    protected int getButtonCenter() {
        // E.g. a screen height of 1200 gives 1200 / 10 + 55 = 175.
        return GameApplication.getSH() / 10 + 55;
    }

    @Override
    protected String getTitle() {
        return "Spaceship selection";
    }

    @Override
    protected void initSpecifics() {
        // The screen opens on the currently chosen ship, which also gives the base class a
        // non-null current.
        current = ShipType.getChosenType();
        selectMenu = createSelectMenu("Select spaceship", R.drawable.m_select_mount);
        buyMenu = createUpgradeMenu("Buy spaceship", R.drawable.m_buy);
    }

    @Override
    protected boolean canSelect() {
        // Bought and not bought are exclusive, so select and buy are never both active for the
        // same ship.
        return current != ShipType.getChosenType() && current.isBought();
    }

    @Override
    protected void select() {
        ShipType.setChosenType(current);
    }


    @Override
    protected boolean canUpgrade() {
        return current != ShipType.getChosenType() && !current.isBought();
    }

    @Override
    protected void upgrade() {
        // Buying also selects the ship and deducts price × 1000 coins, e.g. a price of 40 costs
        // 40000.
        ShipType.setChosenType(current);
        current.setAsBought();
        addCoins(-current.getCurrentPrice() * 1000);
    }

}
