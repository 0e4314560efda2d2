/*
 * Shows the selected weapon upgrade in a menu built on UpgradeSelectMenu, which supplies current,
 * the text size and position helpers, canAfford and addCoins. The constructor stores the weapon
 * and its category, initSpecifics adds the Upgrade item, and drawForeground stacks the icon,
 * level, name, bonus and, below the level cap, the price. canUpgrade and upgrade work on the same
 * current object, so a bought level shows on the next draw.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;
import gartalor.spaceforcebase.weaponupgrades.WeaponUpgradeCategory;

public class UpgradeWeaponMenu extends UpgradeSelectMenu<UpgradeWeaponType>
{
    private MenuItem leftButton, rightButton;
    private WeaponUpgradeCategory category;
    MenuItem upgradeMenu;

    public UpgradeWeaponMenu(UpgradeWeaponType current, WeaponUpgradeCategory category)
    {
        super();
        this.current = current;
        this.category = category;
    }

    @Override
    public void startUp() {
        super.startUp();    }

    @Override
    public void drawForeground(Canvas canvas)
    {
        super.drawForeground(canvas);

        if (current != null)
        {
            int rowY = GameApplication.getSH() / 8 + 10;
            int gap = (int) (getStatTextSize() * 1.5);

            // Draw the weapon icon
            Bitmap image = current.getImage();
            // Icon height grows with screen height: a screen height of 1000 gives 120 + 40 = 160
            // pixels.
            int height = 120 + GameApplication.getSH() / 25;
            // Width keeps the bitmap's aspect ratio, multiplying before dividing to keep integer
            // precision; a 64 by 32 image at height 160 becomes 320 wide.
            int width = image.getWidth() * height / image.getHeight();

            // Centred horizontally on the screen; the null source rect draws the whole bitmap
            // scaled into r.
            Rect r = new Rect(GameApplication.getSW() / 2 - width / 2, rowY, GameApplication.getSW() / 2 + width / 2, rowY + height);
            canvas.drawBitmap(image, null, r, null);

            rowY += height + gap;


            drawStat("Level:", current.getLevel(),
                    rowY, canvas);
            rowY += gap + 15;




            Utils.drawTextInCenter(current.getName(), rowY, getStatTextSize() + 10, Color.WHITE, canvas);
            rowY += gap + 10;




            Utils.drawTextInCenter(current.getBonus(), rowY, getStatTextSize(), Color.WHITE, canvas);

            if (current.getLevel() < current.getMaxLevel()) {
                // The price is placed from the base menu's position rather than from rowY, and
                // turns red when canAfford is false; getCurrentPrice counts thousands, hence the
                // k.
                Utils.drawTextInCenter("Upgrade Price: " + current.getCurrentPrice() + " k", (int)(getUpgradeSelectMenuY() + MenuText.getMenuTextSize() * 2.5), getStatTextSize()+2, canAfford() ? Color.WHITE : Color.RED, canvas);
            }
        }
    }

    @Override
    protected int getButtonCenter() {
        return 130;
    }

    @Override
    protected String getTitle() {
        return category.getName() + " upgrade";
    }
    protected void initSpecifics(){
        upgradeMenu = createUpgradeMenu("Upgrade", R.drawable.m_upgrade);
    }

    protected boolean canUpgrade(){
        // Same test that hides the price line in drawForeground.
        return current.getLevel() < current.getMaxLevel();
    }
    protected void upgrade(){
        // The price counts thousands, so a price of 5 takes 5000 coins. Coins are taken before the
        // level rises, and neither the level cap nor the balance is checked here.
        addCoins(-(current.getCurrentPrice() * 1000));
        current.setLevel(current.getLevel() + 1);
    }
}
