/*
 * Lets the player browse mount types for one mount position, then buy or select them. Stepping
 * through types comes from UpgradeSelectMenu. This class supplies the drawing and the rules for
 * selecting and buying. A mount that is bought but not chosen can be selected. A mount that is not
 * bought can be bought, which also selects it for this position and takes price × 1000 coins.
 * Neither is allowed when getAnotherPosition reports the mount as chosen for another position.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.MountType;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;

public class UpgradeMountMenu extends UpgradeSelectMenu<MountType> {
    MenuItem buyMenu, selectMenu;
    private MenuItem leftButton, rightButton;
    /**
     * The position that every chosen-type lookup and write uses; UpgradeMenu passes 1 or 2.
     */
    private int mountIndex;


    public UpgradeMountMenu(int mountIndex) {
        this.mountIndex = mountIndex;
    }

    @Override
    public void startUp() {
        super.startUp();
    }

    @Override
    public void drawForeground(Canvas canvas) {
        super.drawForeground(canvas);
        if (current != null) {
            Bitmap image = current.getImage();
            // Draws the mount image rotated by 3π/2, centred horizontally and vertically on
            // getButtonCenter.
            Utils.drawRotate(GameApplication.getSW() / 2 - image.getWidth() / 2, getButtonCenter() - image.getHeight() / 2,
                    image.getWidth(), image.getHeight(), (float) (Math.PI * 3 / 2), canvas, image);
            int rowY = GameApplication.getSH() / 4 + 50;
            int gap = (int) (getStatTextSize() * 1.5);
            Utils.drawTextInCenter(current.getName(), rowY, GameApplication.getSH() / 160 + 25, Color.WHITE, canvas);
            rowY += gap + 10;
            Bitmap ilImage = current.getIlImage();
            // The illustration is stretched into a 250 px wide box whose height grows with the
            // screen, e.g. 110 + 1200 / 40 = 140 for a height of 1200.
            Rect ilRect = new Rect(GameApplication.getSW() / 2 - 125, rowY, GameApplication.getSW() / 2 + 125, rowY + 110 + GameApplication.getSH() / 40);
            canvas.drawBitmap(ilImage, null, ilRect, null);
            rowY += GameApplication.getSH() / 40 + 110 + gap;
            Utils.drawTextInCenter(current.getBonus(), rowY, getStatTextSize(), Color.WHITE, canvas);
            rowY += gap;
            Utils.drawTextInCenter(current.getBonus2(), rowY, getStatTextSize(), Color.WHITE, canvas);
            if (current == MountType.getChosenType(mountIndex)) {
                // The status line sits 1.5 menu text sizes below the row of select and buy items.
                Utils.drawTextInCenter("Currently selected.",
                        (int) (getUpgradeSelectMenuY() + MenuText.getMenuTextSize() * 1.5), 28, Color.WHITE, canvas);
            }
            Integer anotherPosition = MountType.getAnotherPosition(mountIndex, current);
            if (anotherPosition != null) {
                Utils.drawTextInCenter("Already selected for position " + anotherPosition,
                        (int) (getUpgradeSelectMenuY() + MenuText.getMenuTextSize() * 1.5), 28, Color.WHITE, canvas);
            }
            // The price is shown under the same conditions canUpgrade checks. It is in thousands
            // of coins and drawn red when canAfford fails.
            if (current != MountType.getChosenType(mountIndex) && !current.isBought() && anotherPosition == null) {
                String s = "Price: " + current.getCurrentPrice() + " k";
                int upgradeSelectMenuY = getUpgradeSelectMenuY();
                Utils.drawTextInCenter(s, upgradeSelectMenuY + MenuText.getMenuTextSize() * 3, getStatTextSize() + 2,
                        canAfford() ? Color.WHITE : Color.RED, canvas);
            }
        }
    }

    @Override
    protected int getButtonCenter() {
        // E.g. a screen height of 1200 gives 1200 / 20 + 100 = 160.
        return GameApplication.getSH() / 20 + 100;
    }

    @Override
    protected String getTitle() {
        // Any mount count other than 1 adds the position number to the title.
        return ShipType.getChosenType().getMountCount() == 1 ? "Mount selection" : "Mount " + mountIndex + " selection";
    }

    @Override
    protected void initSpecifics() {
        current = MountType.getChosenType(mountIndex);
        if (current == null) {
            // A position with no chosen mount opens on the tractor mount, so current is never null
            // for the base class.
            current = MountType.tractor;
        }
        // Both items use the same y. canSelect needs the mount bought and canUpgrade needs it not
        // bought, so at most one of them is active for any mount.
        selectMenu = createSelectMenu("Select mount", R.drawable.m_select_mount);
        buyMenu = createUpgradeMenu("Buy mount", R.drawable.m_buy);
    }

    @Override
    protected boolean canSelect() {
        return current != MountType.getChosenType(mountIndex) && current.isBought() && MountType.getAnotherPosition(mountIndex, current) == null;
    }

    @Override
    protected void select() {
        MountType.setChosenType(current, mountIndex);
    }


    @Override
    protected boolean canUpgrade() {
            return current != MountType.getChosenType(mountIndex) && !current.isBought() && MountType.getAnotherPosition(mountIndex, current) == null;
    }

    @Override
    protected void upgrade() {
        // Buying also makes the mount the chosen one for this position. Coins are charged in
        // thousands, e.g. a price of 25 deducts 25000.
        MountType.setChosenType(current, mountIndex);
        current.setAsBought();
        addCoins(-current.getCurrentPrice() * 1000);
    }
}
