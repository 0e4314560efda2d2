/*
 * Mission event recording an amount of damage and the game character that caused it; both are
 * given to the constructor and can be changed through setters afterwards.
 */
package gartalor.spaceforcebase.mission.event;

import gartalor.GamePackage.GameCharacter;

public class DamageTakenEvent extends MissionEvent
{
    /**
     * Damage as a float; no range check is made here.
     */
    private float damage;
    private GameCharacter cause;

    public DamageTakenEvent(float damage, GameCharacter cause)
    {
        this.damage = damage;
        this.cause = cause;
    }

    public void setCause(GameCharacter cause)
    {
        this.cause =cause;
    }

    public GameCharacter getCause()
    {
        return cause;
    }

    public void setDamage(float damage)
    {
        this.damage = damage;
    }

    public float getDamage()
    {
        return damage;
    }
}
