/*
 * A fast raider that shoots flames when it faces the player, at most once every 0.25 s. The reload
 * timer runs down in act, and shootIfCan checks and resets it. On death it leaves a small blast
 * and uses one roll to pick at most one of five drops.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemyshots.EnemyFlame;

public class FlameShip extends EnemyShip implements Hypnotizable {
    static final float RELOAD_TIME = 0.25f;
    /**
     * Starts almost loaded, so it can fire about 0.03 s after it appears.
     */
    float timeToReload = 0.03125f;
    
    public FlameShip(final EnemyAI<EnemyShip> ai) {
        super(ai);
    }
    
    @Override
    public int getImageResource() {
        return R.drawable.e_flame_ship;
    }
    
    @Override
    public int getMaxSpeed() {
        return 190;
    }
    
    @Override
    public void act(final float timePassed) {
    	super.act(timePassed);
    	timeToReload -= timePassed;
    }
   @Override
    protected float getTimeToDie() {
        return 0.07f;
    }
    @Override
    public boolean shootIfCan() {
    	boolean fired = false;
        // Fires only within π/10 radians (18 degrees) of the direction to the player.
        if (this.timeToReload < 0.0f && Utils.closeToAngle(this.getAngle(), this.getAngleToPlayer(), 0.31415927f)) {
            fired = true;
            this.timeToReload = RELOAD_TIME;
            final EnemyFlame flame = new EnemyFlame(this.x, this.y, this.getAngle(), 4);
            // Pushes the flame 20 units forward along the ship's angle so it starts ahead of the
            // hull; it then flies 200 faster than the ship.
            flame.flyByAngle(20.0f, 1.0f);
            flame.setSpeed(this.getSpeed() + 200.0f);
            GameApplication.getGame().addCharacter(flame);
        }
        return fired;
    }

    @Override
    public int getMaxArmor() {
        return 750;
    }
    
    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();
        final DPoint velocity = Utils.polarToCartesian(this.getSpeed(), this.getAngle());
        Blast.createSmallExp(this.x, this.y, velocity.getX() / 2.0f, velocity.getY() / 2.0f);
    }
    
    @Override
    protected int getRewardCoins() {
        return 14;
    }
    
    @Override
    protected void giveBonus() {
        final int roll = Utils.randint(0, 1000);
        // Windows carved from the roll by bonusChance: coins for 1 to 19, repair for 21, survivor
        // for 23 to 42, flame for 44 to 62, plasma for 64 to 67, and any other roll drops nothing.
        bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(roll, new BonusCoins(), 20), new BonusRepair(), 2), this.getSurvivor(), 21), new BonusEffect(Effect.FLAME), 20), new BonusEffect(Effect.PLASMA), 5);
    }
    
    @Override
    public String getCodeName() {
        return "torch raider";
    }
}
