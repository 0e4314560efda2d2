/*
 * Mount that jams enemy shots using four independent slots, each busy for JAM_TIME seconds after
 * use. act counts every slot down each frame, jam claims the first free slot and succeeds with a
 * 75% chance, and drawReal overlays a busy marker at a fixed offset for each slot still counting
 * down.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemyshots.EnemyShot;

public class PlayerMountJammer extends PlayerMount
{
    public static final float JAM_TIME = 3;
    /**
     * Remaining busy seconds per slot; zero or below means free, and act never clamps them, so
     * idle slots keep going further negative.
     */
    private float[] jamTime = new float[4];

    public PlayerMountJammer(PlayerShip ship)
    {
        super(ship);
        for (int i = 0; i < jamTime.length; i++)
        {
            jamTime[i] = 0;
        }
    }

    @Override
    public void drawReal(Canvas canvas)
    {
        super.drawReal(canvas);

        Utils.getPaint(Color.RED);
        Bitmap busy = getBitmap(R.drawable.pm_jammer_busy);
        // Marker offsets per slot, in game units before getDrawX and getDrawY convert them, are
        // (-5,-4), (3,-4), (-6,3) and (2,3).
        if (jamTime[0] > 0)
        {
            canvas.drawBitmap(busy, PlayGame.getDrawX(getX() - 5), PlayGame.getDrawY(getY() - 4), null);
        }
        if (jamTime[1] > 0)
        {
            canvas.drawBitmap(busy, PlayGame.getDrawX(getX() + 3), PlayGame.getDrawY(getY() - 4), null);
        }
        if (jamTime[2] > 0)
        {
            canvas.drawBitmap(busy, PlayGame.getDrawX(getX() - 6), PlayGame.getDrawY(getY() + 3), null);
        }
        if (jamTime[3] > 0)
        {
            canvas.drawBitmap(busy, PlayGame.getDrawX(getX() + 2), PlayGame.getDrawY(getY() + 3), null);
        }
    }

    @Override
    protected Bitmap getBaseImage()
    {
        return getBitmap(R.drawable.pm_jammer);
    }

    @Override
    public void act(float timePassed)
    {
        for (int i = 0; i < jamTime.length; i++)
        {
            jamTime[i] -= timePassed;
        }
    }

    /**
     * Takes the first free slot, marks it busy for JAM_TIME and returns true with probability
     * 0.75; the slot stays busy even when the roll fails. With all four slots busy it returns
     * false and changes nothing.
     */
    public boolean jam(EnemyShot enemyShot)
    {
        for (int i = 0; i < jamTime.length; i++)
        {
            if (jamTime[i] <= 0)
            {
                jamTime[i] = JAM_TIME;
                return Math.random() < 0.75;
            }
        }
        return false;
    }
}
