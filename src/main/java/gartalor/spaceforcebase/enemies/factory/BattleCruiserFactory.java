/*
 * Builds Battlecruiser ships carrying two mount classes fixed at construction. Each create call
 * makes a new ship with the given AI and those same two classes.
 */
package gartalor.spaceforcebase.enemies.factory;

import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.Battlecruiser;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

public class BattleCruiserFactory extends EnemyShipFactory {
    private Class<? extends EnemyMount>  mount1, mount2;

    /**
     * With one mount class, both slots get that class.
     */
    public BattleCruiserFactory(Class<? extends EnemyMount> mount1) {
        this(mount1, mount1);
    }

    public BattleCruiserFactory(Class<? extends EnemyMount> mount1, Class<? extends EnemyMount> mount2) {
        this.mount1 = mount1;
        this.mount2 = mount2;
    }

    /**
     * With no arguments, both slots get ShellGunMountMini.
     */
    public BattleCruiserFactory() {
        this(ShellGunMountMini.class);
    }

    @Override
    public EnemyShip create(EnemyAI<?> ai) {
        return new Battlecruiser(ai, mount1, mount2);
    }

}
