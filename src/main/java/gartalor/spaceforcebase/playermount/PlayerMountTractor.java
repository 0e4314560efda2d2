/*
 * Mount that locks onto the nearest bonus box within a search limit of 2000, turns toward it, and
 * while aimed marks the box as drawn by this mount. A box is kept until it reports removal, then a
 * new search runs in the same frame; with none found the mount turns back to angle 0. getBonusBox
 * exposes the current target.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Pair;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusBox;

public class PlayerMountTractor extends PlayerMount
{
    private BonusBox bonusBox = null;

    public PlayerMountTractor(PlayerShip ship)
    {
        super(ship);
    }

    @Override
    protected Bitmap getBaseImage()
    {
        return getBitmap(R.drawable.pm_tractor);
    }

    @Override
    public void act(float timePassed)
    {
        // Releasing a removed box before the search stops the mount from aiming at it again.
        if (bonusBox != null && bonusBox.isWasRemoved())
        {
            bonusBox = null;
        }
        if (bonusBox == null)
        {
            Pair<GameCharacter, PointF> p = Utils.getClosestOfType(GameCharacter.BONUS, this.getX(), this.getY(), 2000);
            bonusBox = (BonusBox) p.first;
        }
        if (bonusBox != null)
        {
            // Aim is reset before aimAtTarget each frame, so setDrawn runs only on frames where
            // the mount is aimed after this frame's turn.
            setAim(false);
            aimAtTarget(2 * 3.1415927f, timePassed * getRotateSpeed(), bonusBox);
            if (isAim())
            {
                bonusBox.setDrawn(this);
            }
        }
        else
        {
            setAngle(Utils.approachAngle(getAngle(), 0, timePassed * getRotateSpeed()));
        }
    }

    private float getRotateSpeed()
    {
        // Slower than the machine gun's 2.5; a 0.02 s frame turns by 0.03.
        return 1.5f;
    }

    public BonusBox getBonusBox()
    {
        return bonusBox;
    }
}
