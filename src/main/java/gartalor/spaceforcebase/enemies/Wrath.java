/*
 * Defines a fast raider that fires RadiationShot bursts once its heading lines up with the player.
 * act only counts down two timers, reload and relook, and shootIfCan consumes them. When it does
 * not fire and the relook timer has run out, it may switch its AI to SeekDisk aimed at the nearest
 * VotaryDisk. The setters let callers tune reload time, aiming arc and whether shots are charged.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.SeekDisk;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemyshots.RadiationShot;

public class Wrath extends EnemyShip implements Hypnotizable {
    static final float RELOOK_TIME = 2;
    float reloadTime = 4.5f;
    
    /**
     * Relies on reloadTime being declared and initialised first; the first shot comes after 4.5 /
     * 8 = 0.5625 seconds.
     */
    float timeToReload = reloadTime / 8;
    float timeToRelook = 5;
    
    public Wrath(EnemyAI<EnemyShip> ai) {
        super(ai);
    }
    
    @Override
    public int getImageResource() {
        return R.drawable.e_wrath;
    }
    
    @Override
    public int getMaxSpeed() {
        return 250;
    }
    
    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload -= timePassed;
        timeToRelook -= timePassed;
    }
    
    @Override
    protected float getTimeToDie() {
        return 0.12f;
    }
    
    private float maxArc = (float) Math.PI / 10;
    
    @Override
    public boolean shootIfCan() {
        boolean result = false;
        // Fires only when the reload has expired and the heading is within maxArc (π/10 by
        // default) of the direction to the player.
        if (timeToReload < 0 && Utils.closeToAngle(getAngle(), getAngleToPlayer(), maxArc)) {
            result = true;
            timeToReload = reloadTime;
            RadiationShot es;
            // Charged mode passes larger values to the shot (33 and 23 instead of 25 and 17).
            if (charging) {
                es = new RadiationShot(x, y, getAngleToPlayer(), 23 + 10, 17 + 6);
            } else {
                es = new RadiationShot(x, y, getAngleToPlayer(), 23 + 2, 17);
            }
            // The shot is handed the number 12 and the ship's heading through fly before it joins
            // the game.
            es.fly(12, getAngle());
            GameApplication.getGame().addCharacter(es);
        } else if (timeToRelook < 0) {
            // The next relook comes after a random 0.5 to 2 seconds, whether or not the AI
            // changes.
            timeToRelook = Utils.random(0.5f, RELOOK_TIME);
            // On about half of the relooks, and only if the ship is not already seeking a disk, it
            // searches within 10000 units for the closest enemy that is a VotaryDisk. If none is
            // found, the current AI is kept.
            if (Utils.coinFlip() && !(getAi() instanceof SeekDisk)) {
                EnemyShip ship = (EnemyShip) Utils.getClosestOfType(ENEMY, x, y, 10000, new Utils.CharVerifier() {
                    @Override
                    public boolean isOk(GameCharacter gameCharacter) {
                        return gameCharacter instanceof VotaryDisk;
                    }
                }).first;
                if (ship != null) {
                    setAi(new SeekDisk(ship));
                }
            }
        }
        return result;
    }
    
    @Override
    public int getMaxArmor() {
        return 1800;
    }
    
    @Override
    public int getDepth() {
        return 18;
    }
    
    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();
        DPoint d = Utils.polarToCartesian(getSpeed(), getAngle());
        Blast.createLargeExp(x, y, d.getX() / 2, d.getY() / 2);
    }
    
    @Override
    protected int getRewardCoins() {
        return 31;
    }
    
    @Override
    protected void giveBonus() {
        int rand = Utils.randint(0, 1000);
        rand = bonusChance(rand, new BonusCoins2(), 15);
        rand = bonusChance(rand, new BonusRepair(), 2);
        // One of the drops is a new SuicideAstro that drifts down from this ship's position,
        // truncated to ints.
        rand = bonusChance(rand, new SuicideAstro(new DriftDown((int) x, (int) y)), 65);
        rand = bonusChance(rand, new BonusEffect(Effect.BOUNCING), 5);
        rand = bonusChance(rand, new BonusEffect(Effect.LASER), 10);
        rand = bonusChance(rand, new BonusEffect(Effect.PLASMA), 10);
        rand = bonusChance(rand, new BonusEffect(Effect.FLAME), 5);
        bonusChance(rand, new BonusEffect(Effect.SLOW), 2);
    }
    
    @Override
    public String getCodeName() {
        return "Wrath raider";
    }
    
    @Override
    public float getRotateSpeed() {
        return 3 * (float) Math.PI / 5;
    }
    
    /**
     * Defaults to false, so shots stay uncharged until setCharging(true) is called.
     */
    private boolean charging;
    
    public void setReloadTime(float reloadTime) {
        this.reloadTime = reloadTime;
        // Only ever shortens a pending countdown. For example, with 3 s left, setting 1 makes it
        // 1, while setting 6 leaves 3 s.
        this.timeToReload = Math.min(timeToReload, reloadTime);
    }
    
    public void setMaxArc(float maxArc) {
        this.maxArc = maxArc;
    }
    
    public void setCharging(boolean charging) {
        this.charging = charging;
    }
}
