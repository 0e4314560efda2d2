/*
 * A fast, light-armoured, hypnotizable enemy that launches a guided torpedo along its heading. act
 * counts the reload timer down, and shootIfCan fires only when the timer has run out and the
 * player lies close enough to the nose. Firing resets the timer to 6. It belongs to the alquaeda
 * faction.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemies.types.LightArmored;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;

public class TorpedoScooter extends EnemyShip implements LightArmored,Hypnotizable {
    static final float RELOAD_TIME =6;
    /**
     * The initial value of RELOAD_TIME/9, about 0.67, lets the first torpedo come soon after
     * spawning.
     */
    float timeToReload=RELOAD_TIME/9;

    public TorpedoScooter(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_torpedoscooter;
    }

    @Override
    public int getMaxSpeed() {
        return 200;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload-=timePassed;
    }

    @Override
    public boolean shootIfCan() {
        if (timeToReload<0){
            float angle = getAngle();
            float wantedAngle = getAngleToPlayer();
            // only fire when the player is within reach of the nose
            if (Utils.approachAngle(angle, wantedAngle, (float) Math.PI / 6) != wantedAngle) {
                return false;
            }
            // The torpedo starts at the ship's position, pointed along the current heading.
            EnemyGuided shot = new EnemyGuided(x,y, getAngle(), 2.8f, 1);
            // Moved 10 along the heading before it is added, so it appears ahead of the hull.
            shot.fly(10,getAngle());
            GameApplication.getGame().addCharacter(shot);
            timeToReload =RELOAD_TIME;
            return true;
        }
        return false;
    }

    @Override
    public int getMaxArmor() {
        return 400;
    }

    @Override
    protected void startDeath() {
        MusicManager.playVsmallBlast();
        DPoint velocity = Utils.polarToCartesian(getSpeed(),getAngle());
        Blast.createSmallExp(x,y,velocity.getX()/2,velocity.getY()/2);
    }

    @Override
    protected int getRewardCoins() {
        return 10;
    }

    @Override
    protected void giveBonus() {
        // A single roll with only the survivor entry, weight 20.
        int s = Utils.randint(0,1000);
        s=bonusChance(s,getSurvivor(),20);
    }

    @Override
    protected float getTimeToDie() {
        return 0.07f;
    }

    @Override
    public String getCodeName() {
        return "torpedo scooter";
    }

    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.alquaeda);
    }
}
