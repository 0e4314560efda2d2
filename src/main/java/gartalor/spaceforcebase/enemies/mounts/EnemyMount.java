/*
 * Base for mounts on enemy ships. By default a mount is never ready, shoot reports success, it
 * turns at π/4 and it leaves the bonus unchanged. Subclasses override these and supply a base
 * image.
 */
package gartalor.spaceforcebase.enemies.mounts;

import gartalor.spaceforcebase.Mount;
import gartalor.spaceforcebase.Slowable;
import gartalor.spaceforcebase.enemies.EnemyShip;

public abstract class EnemyMount extends Mount implements Slowable {

    public EnemyMount(EnemyShip ship) {
        super(ship);
    }

    public EnemyMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship, dist, angleToBase);
    }

    public boolean ready() {
        return false;
    }

    public boolean shoot() {
        return true;
    }

    /**
     * The mount class needs a public constructor that takes exactly one EnemyShip. Any reflection
     * failure is rethrown unchecked.
     */
    public static EnemyMount create(EnemyShip ship, Class<? extends EnemyMount> mount) {
        try {
            return mount.getConstructor(EnemyShip.class).newInstance(ship);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public float getRotateSpeed() {
        return 0.7853982f;
    }

    public int getBonus(int bonus, EnemyShip enemyShip) {
        return bonus;
    }
}
