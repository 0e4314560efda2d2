/*
 * Mission event holding the enemy ship that was destroyed, given at construction and replaceable
 * through the setter.
 */
package gartalor.spaceforcebase.mission.event;

import gartalor.spaceforcebase.enemies.EnemyShip;

public class EnemyDestroyedEvent extends MissionEvent
{
    private EnemyShip enemyShip;

    public EnemyDestroyedEvent(EnemyShip enemyShip)
    {
        this.enemyShip = enemyShip;
    }

    public void setEnemyShip(EnemyShip enemyShip)
    {
        this.enemyShip = enemyShip;
    }

    public EnemyShip getEnemyShip()
    {
        return enemyShip;
    }
}
