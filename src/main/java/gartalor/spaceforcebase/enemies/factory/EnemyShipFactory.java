/*
 * Abstract base for the factories here: create builds one enemy ship driven by the given AI.
 */
package gartalor.spaceforcebase.enemies.factory;

import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.EnemyShip;

public abstract class EnemyShipFactory {
    public abstract EnemyShip create(EnemyAI<?> ai);
}
