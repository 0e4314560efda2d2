/*
 * Like ClassRefFactory, picks a ship class at random on each create call. It also hands
 * EnemyShip.create one fixed mount class, which every ship it builds shares.
 */
package gartalor.spaceforcebase.enemies.factory;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class WithMountRefFactory extends EnemyShipFactory {
    private Class<? extends EnemyShip>[] enemyClasses;
    private Class<? extends EnemyMount> mount;

    /**
     * The mount comes first because the varargs ship classes must be the last parameter.
     */
    public WithMountRefFactory(Class<? extends EnemyMount> mount, Class<? extends EnemyShip>... enemyClasses) {
        this.enemyClasses = enemyClasses;
        this.mount = mount;
    }
    @Override
    public EnemyShip create(EnemyAI<?> ai) {
        return EnemyShip.create(Utils.randFromList(enemyClasses), ai, mount);
    }
}
