/*
 * Builds an enemy ship whose class is drawn at random from a fixed set, through EnemyShip.create.
 */
package gartalor.spaceforcebase.enemies.factory;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class ClassRefFactory extends EnemyShipFactory {
    private Class<? extends EnemyShip>[] enemyClasses;

    public ClassRefFactory(Class<? extends EnemyShip>... enemyClasses) {
        this.enemyClasses = enemyClasses;
    }
    @Override
    public EnemyShip create(EnemyAI<?> ai) {
        // A fresh pick is made on every call, so one factory can produce mixed classes.
        return EnemyShip.create(Utils.randFromList(enemyClasses), ai);
    }
}
