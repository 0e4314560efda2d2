/*
 * Passive mount that shows an active image while the ROCKET or GUIDED effect is running, and
 * reports an effect-time modifier of 0.75 for exactly those two effects and 0 for any other. Its
 * act does nothing.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.Effect;

public class PlayerMountMunitionGenerator extends PlayerMount
{
    public PlayerMountMunitionGenerator(PlayerShip ship)
    {
        super(ship);
    }

    @Override
    protected Bitmap getBaseImage()
    {
        // The image follows the global effect state, not anything stored in this mount.
        if (Effect.ROCKET.isActive() || Effect.GUIDED.isActive())
        {
            return getBitmap(R.drawable.pm_munition_generator_active);
        }
        else
        {
            return getBitmap(R.drawable.pm_munition_generator);
        }
    }

    @Override
    public void act(float timePassed)
    {
    }

    @Override
    public float getEffectTimeModifier(Effect effect)
    {
        // Effects are compared by identity, so only these two constants get the factor.
        if (effect == Effect.ROCKET || effect == Effect.GUIDED)
        {
            return 0.75f;
        }
        return 0;
    }
}
