/*
 * Support upgrades are levelled rather than selected. Each type has a level from 0 up to its
 * maximum, and level 0 means not yet purchased. The screen has a single buy/upgrade item whose
 * caption and icon typeChanged switches between "Purchase" and "Upgrade". Buying charges the
 * current price × 1000 coins and raises the level by one. Browsing starts on the resupply type.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.supportupgrades.UpgradeSupportType;

public class UpgradeSupportMenu extends UpgradeSelectMenu<UpgradeSupportType> {
    MenuText upgradeMenu;

    public UpgradeSupportMenu() {
        current = UpgradeSupportType.resupply;
    }

    @Override
    public void startUp() {
        super.startUp();
    }

    /**
     * It is called from initSpecifics and upgrade. It needs upgradeMenu to exist, which is why
     * initSpecifics creates the item first.
     */
    protected void typeChanged() {
        // setText clears the cached box, so the new caption is measured again.
        upgradeMenu.setText(current.getLevel() == 0 ? "Purchase" : "Upgrade");
        upgradeMenu.setBitmap(current.getLevel() == 0 ? R.drawable.m_buy :R.drawable.m_upgrade);
    }

    @Override
    public void drawForeground(Canvas canvas) {
        super.drawForeground(canvas);
        if (current != null) {
            int rowY = GameApplication.getSH() / 8 + 10;
            int gap = (int) (getStatTextSize() * 1.5);

            Bitmap image = current.getImage();
            // The image is stretched into a 300 px wide box, e.g. 120 + 1200 / 40 = 150 px tall
            // for a height of 1200.
            Rect ilRect = new Rect(GameApplication.getSW() / 2 - 150, rowY, GameApplication.getSW() / 2 + 150, rowY + 120 + GameApplication.getSH() / 40);
            canvas.drawBitmap(image, null, ilRect, null);
            rowY += GameApplication.getSH() / 40 + 120 + gap;
            if (current.getLevel() > 0) {
                drawStat("Level:", current.getLevel(), rowY, canvas);
            }
            // rowY advances even when the level row is skipped, so the name and bonus keep the
            // same position at level 0.
            rowY += gap + 15;
            Utils.drawTextInCenter(current.getName(), rowY, getStatTextSize() + 10, Color.WHITE, canvas);
            rowY += gap + 10;
            Utils.drawTextInCenter(current.getBonus(), rowY, getStatTextSize(), Color.WHITE, canvas);
            // The price is hidden at maximum level, e.g. a level 0 type with price 5 shows
            // "Purchase Price: 5 k".
            if (current.getLevel() < current.getMaxLevel()) {
                Utils.drawTextInCenter((current.getLevel() == 0 ? "Purchase" : "Upgrade") + " Price: " + current.getCurrentPrice() + " k",
                        (int) (getUpgradeSelectMenuY() + MenuText.getMenuTextSize() * 2.5), getStatTextSize() + 2,
                        canAfford() ? Color.WHITE : Color.RED, canvas);
            }
        }
    }

    @Override
    protected int getButtonCenter() {
        return GameApplication.getSH() / 20 + 100;
    }

    @Override
    protected String getTitle() {
        return "Support upgrades";
    }

    @Override
    protected void initSpecifics() {
        upgradeMenu = (MenuText)createUpgradeMenu("Upgrade", R.drawable.m_upgrade);
        typeChanged();
    }


    @Override
    protected boolean canUpgrade() {
        // Funds are not checked here; the item created by createUpgradeMenu also requires
        // canAfford.
        return current.getLevel() < current.getMaxLevel();
    }

    @Override
    protected void upgrade() {
        // The price is read before setLevel raises the level.
        addCoins(-current.getCurrentPrice() * 1000);
        current.setLevel(current.getLevel() + 1);
        typeChanged();
    }

}
