/*
 * Base for mounts fitted to the player ship: it keeps a typed reference to the player ship and
 * places the mount using the currently chosen ship type's distance and angle for its slot index.
 * Subclasses supply the image and per-frame behaviour.
 */
package gartalor.spaceforcebase.playermount;

import gartalor.spaceforcebase.Mount;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.ShipType;
import gartalor.spaceforcebase.boni.Effect;

public abstract class PlayerMount extends Mount
{
    /**
     * Slot index into the chosen ship type's mount tables; stays 0 until setIndex is called, so
     * every mount sits in slot 0 until then.
     */
    private int index = 0;
    protected PlayerShip playerShip;

    public PlayerMount(PlayerShip ship)
    {
        super(ship);
        playerShip = ship;
    }
    
    public ShipType getShipType()
    {
        return ShipType.getChosenType();
    }

    @Override
    protected float getDist()
    {
        return getShipType().getMountDist(index);
    }

    @Override
    protected float getAngleToBase()
    {
        return getShipType().getMountAngle(index);
    }

    public void setIndex(int i)
    {
        this.index = i;
    }

    /**
     * The base mount returns 0 for every effect; subclasses return a nonzero factor only for the
     * effects they influence.
     */
    public float getEffectTimeModifier(Effect effect)
    {
        return 0;
    }
}
