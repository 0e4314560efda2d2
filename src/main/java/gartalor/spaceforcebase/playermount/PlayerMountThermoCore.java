/*
 * Passive mount that shows an active image while PLASMA or FLAME is active, and returns an
 * effect-time modifier of 0.75 for those two effects and 0 for every other. Its act is empty.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.Effect;

public class PlayerMountThermoCore extends PlayerMount
{
    public PlayerMountThermoCore(PlayerShip ship)
    {
        super(ship);
    }

    @Override
    protected Bitmap getBaseImage()
    {
        if (Effect.PLASMA.isActive() || Effect.FLAME.isActive())
        {
            return getBitmap(R.drawable.pm_thermo_core_active);
        }
        else
        {
            return getBitmap(R.drawable.pm_thermo_core);
        }
    }

    @Override
    public void act(float timePassed)
    {
    }

    @Override
    public float getEffectTimeModifier(Effect effect)
    {
        // Identity comparison, so only these two constants get the factor.
        if (effect == Effect.PLASMA || effect == Effect.FLAME)
        {
            return 0.75f;
        }
        return 0;
    }
}
