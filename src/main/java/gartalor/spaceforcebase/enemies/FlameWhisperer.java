/*
 * An enemy that fades between invisible and solid, shooting flames only while fully visible.
 * shootIfCan drives the cycle: once the hide timer runs out it starts emerging, and after a shot
 * it may start fading back out. act counts the timers down and moves presence toward 0 or 1 over
 * TIME_TO_EMERGE seconds. Presence sets the drawing alpha and makes the ship non-collidable while
 * below one half.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyFlame;

public class FlameWhisperer extends EnemyShip
{
    /**
     * Upper bound in seconds of the random hide time set in shootIfCan; its lower bound is half of
     * it plus 1.
     */
    float SUB_TIME;
    float TIME_TO_EMERGE;
    /**
     * Ranges from 0 (invisible) to 1 (solid); firing needs exactly 1, which the clamp in act
     * reaches.
     */
    float presence;
    /**
     * Counts down in act; when shootIfCan finds it negative, emerging starts.
     */
    float subTimeLeft;
    float timeToReload;
    boolean emerging;
    static final float RELOAD_TIME = 0.25f;
    
    public FlameWhisperer(final EnemyAI<EnemyShip> ai) {
        super(ai);
        // These run after the EnemyShip constructor, so the fields hold their default zeros while
        // super(ai) runs.
        this.TIME_TO_EMERGE = 1.4f;
        this.SUB_TIME = 5.0f;
        // The first emergence can begin 2.5 s after spawning, starting from full invisibility.
        this.subTimeLeft = this.SUB_TIME / 2.0f;
        this.timeToReload = 0.03125f;
        this.presence = 0.0f;
        this.emerging = false;
    }
    
    @Override
    public float getRotateSpeed() {
        // Turns more slowly than the π/2 radians per second of the base class.
        return 1.3089969f;
    }
    
    @Override
    public int getImageResource() {
        return R.drawable.e_flame_whisperer;
    }
    
    @Override
    public void draw(final Canvas canvas) {
        // Alpha is presence times 255, rounded: half presence draws at 128.
        Utils.drawRotate(this.getDrawX() - this.getDrawWidth() / 2, this.getDrawY() - this.getDrawHeight() / 2, this.getDrawWidth(), this.getDrawHeight(), this.getAngle(), canvas, this.getBaseImage(), Math.round(this.presence * 255.0f));
    }
    
    @Override
    public int getMaxSpeed() {
        return 90;
    }
    
    @Override
    public void act(final float timePassed) {
        // Timers drop before super.act, so anything it triggers sees this tick's values.
        this.subTimeLeft -= timePassed;
        this.timeToReload -= timePassed;
        super.act(timePassed);
        if (this.emerging) {
            // Presence changes by timePassed / 1.4 in either direction: 0.7 s of emerging takes it
            // from 0 to 0.5.
            this.presence = Math.min(1.0f, this.presence + timePassed / this.TIME_TO_EMERGE);
        }
        else {
            this.presence = Math.max(0.0f, this.presence - timePassed / this.TIME_TO_EMERGE);
        }
    }
    
    @Override
    protected float getTimeToDie() {
        return 0.2f;
    }
 
    
    @Override
    public boolean shootIfCan() {
        boolean fired = false;
        if (this.subTimeLeft < 0.0f) {
            this.emerging = true;
        }
        // Nothing else happens until fully visible, so neither the hide timer reset nor firing
        // happens while fading.
        if (this.presence != 1.0f) {
            return false;
        }
        // Reset on each call while fully visible, so the 3.5 to 5 s hide countdown only really
        // starts after the last visible call.
        this.subTimeLeft = Utils.random(this.SUB_TIME / 2.0f + 1.0f, this.SUB_TIME);
        // Fires only within π/8 radians (22.5 degrees) of the direction to the player.
        if (this.timeToReload < 0.0f && Utils.closeToAngle(this.getAngle(), this.getAngleToPlayer(), 3.1415927f / 8.0f)) {
            fired = true;
            this.timeToReload = RELOAD_TIME;
            final EnemyFlame flame = new EnemyFlame(this.x, this.y, this.getAngle(), 8);
            flame.flyByAngle(20.0f, 1.0f);
            flame.setSpeed(this.getSpeed() + 230.0f);
            GameApplication.getGame().addCharacter(flame);
            // About a one in four chance after each shot to start fading out; presence then drops
            // to zero over 1.4 s.
            if (Utils.randint(0, 100) < 25) {
                this.emerging = false;
            }
        }
        return fired;
    }
    
    @Override
    public int getMaxArmor() {
        return 1350;
    }
    
    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();
        final DPoint velocity = Utils.polarToCartesian(this.getSpeed(), this.getAngle());
        Blast.createHuge2Exp(this.x, this.y, velocity.getX() / 2.0f, velocity.getY() / 2.0f);
    }
    
    @Override
    protected int getRewardCoins() {
        return 23;
    }
    
    @Override
    protected void giveBonus() {
        final int roll = Utils.randint(0, 1000);
        // One roll passes through eight windows in turn. A roll of 50 leaves 35, 27, 26, 11 and 6
        // after the first five checks, then 0 < 6 < 40 gives the flame effect.
        bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(this.bonusChance(roll, new BonusCoins(), 15), new BonusCoins2(), 8), new BonusRepair(), 1), this.getSurvivor(), 15), new BonusEffect(Effect.LASER), 5), new BonusEffect(Effect.FLAME), 40), new BonusEffect(Effect.BOUNCING), 2), new BonusEffect(Effect.SLOW), 10);
    }
    
    @Override
    public String getCodeName() {
        return "fire whisperer";
    }
    
    @Override
    public boolean grounding() {
    	// It counts as grounded exactly when it cannot be hit.
    	return isNonCollidable();
    }
    
    @Override
    public boolean isNonCollidable() {
        // Collidable only at presence 0.5 or more, 0.7 s or more into a fade-in.
        return this.presence < 0.5f;
    }
    
    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.alquaeda);
    }
}
