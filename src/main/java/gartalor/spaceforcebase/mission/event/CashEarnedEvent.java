/*
 * Mission event pairing an amount of cash with the enemy ship it is tied to; both values are given
 * to the constructor and stay changeable through setters.
 */
package gartalor.spaceforcebase.mission.event;

import gartalor.spaceforcebase.enemies.EnemyShip;

public class CashEarnedEvent extends MissionEvent
{
    /**
     * Whole-number amount with no range check, so zero or negative values pass through unchanged.
     */
    private int cash;
    private EnemyShip enemyShip;

    public CashEarnedEvent(int cash, EnemyShip enemyShip)
    {
        this.cash = cash;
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

    public void setCash(int cash)
    {
        this.cash = cash;
    }

    public int getCash()
    {
        return cash;
    }
}
