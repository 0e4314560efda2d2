/*
 * Passive mount with a single fixed image; its act is empty, so it changes nothing from frame to
 * frame.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;

public class PlayerMountPhotoReactor extends PlayerMount
{
    public PlayerMountPhotoReactor(PlayerShip ship)
    {
        super(ship);
    }

    @Override
    protected Bitmap getBaseImage()
    {
        return getBitmap(R.drawable.pm_photovoltaic);
    }

    @Override
    public void act(float timePassed)
    {
    }
}
