/*
 * Mount that restores player armor while it is below maximum, driving its three-frame animation
 * from the same counter that paces the repair.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;

public class PlayerMountRepair extends PlayerMount
{
    /**
     * Counter kept between 0 and 6; it grows by 10 per second while damaged, and each wrap past 6
     * adds 2 armor, about 3.3 armor per second.
     */
    private float rotateTime = 0;
    public PlayerMountRepair(PlayerShip ship)
    {
        super(ship);
    }

    @Override
    protected Bitmap getBaseImage()
    {
        // A counter from 0 to under 2 gives the base frame, 2 to under 4 frame 1, and 4 to under 6
        // frame 2; exactly 6 gives 3 and falls to the base image.
        switch ((int)rotateTime / 2)
        {
            case 0:
                return getBitmap(R.drawable.pm_repair);
            case 1:
                return getBitmap(R.drawable.pm_repair_1);
            case 2:
                return getBitmap(R.drawable.pm_repair_2);
        }
        return getBitmap(R.drawable.pm_repair);
    }

    @Override
    public void act(float timePassed)
    {
        if (playerShip.getArmor() < playerShip.getMaxArmor())
        {
            rotateTime += 10 * timePassed;
            while (rotateTime > 6)
            {
                rotateTime -= 6;
                playerShip.addArmor(2);
            }
        }
    }
}
