/*
 * The root of all weapon types: one act call per frame with elapsed time and overload flag.
 */
package gartalor.spaceforcebase.weapons;

public abstract class WeaponType{
    public abstract void act(float timePassed, boolean overload);
}
