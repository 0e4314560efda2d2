/*
 * Defines an agile fighter with a single BoltMount that also fires an EnemyPlasmaPurple shot of
 * its own once its heading lines up with the player. act decrements the reload and relook timers,
 * and shootIfCan consumes them. When it does not fire, an expired relook timer can switch the AI
 * to SeekDisk aimed at the nearest VotaryDisk. setReloadTime and setMaxArc let callers tune firing
 * after construction.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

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
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaPurple;

public class Zealot extends EnemyShip implements Hypnotizable {
    static final float RELOOK_TIME = 2;
    float reloadTime = 4;
    /**
     * Uses reloadTime, declared just above, so the first shot can come after 4 / 8 = 0.5 seconds.
     */
    float timeToReload = reloadTime / 8;
    /**
     * The first relook waits 4 seconds; later ones wait a random 0.5 to RELOOK_TIME seconds.
     */
    float timeToRelook = 4;
    
    public Zealot(EnemyAI<EnemyShip> ai) {
        super(ai);
    }
    
    @Override
    public List<EnemyMount> getMounts() {
        // Returns a new one-element list on each call, holding whatever createMount builds.
        return Utils.newList(createMount());
    }

    /**
     * Protected so a subclass can swap the weapon; getMounts uses only this one mount.
     */
    protected EnemyMount createMount() {
        return new BoltMount(this, 0, 0, 80, 15);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_zealot;
    }
    
    @Override
    public int getMaxSpeed() {
        return 300;
    }
    
    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload -= timePassed;
        timeToRelook -= timePassed;
    }
    
    @Override
    protected float getTimeToDie() {
        return 0.10f;
    }
    
    private float maxArc = (float) Math.PI / 10;
    
    @Override
    public boolean shootIfCan() {
        boolean result = false;
        // Requires both an expired reload and a heading within maxArc (π/10 by default) of the
        // bearing to the player.
        if (timeToReload < 0 && Utils.closeToAngle(getAngle(), getAngleToPlayer(), maxArc)) {
            result = true;
            timeToReload = reloadTime;
            EnemyPlasmaPurple es = new EnemyPlasmaPurple(x, y, getAngleToPlayer(), false);
            // The number 20 and the ship's heading are passed to fly before the shot is added to
            // the game.
            es.fly(20, getAngle());
            GameApplication.getGame().addCharacter(es);
        } else if (timeToRelook < 0) {
            timeToRelook = Utils.random(0.5f, RELOOK_TIME);
            // On a coin flip, and only when the current AI is not already SeekDisk, the ship looks
            // for the closest VotaryDisk within 10000 units.
            if (Utils.coinFlip() && !(getAi() instanceof SeekDisk)) {
                EnemyShip ship = (EnemyShip) Utils.getClosestOfType(ENEMY, x, y, 10000, new Utils.CharVerifier() {
                    @Override
                    public boolean isOk(GameCharacter gameCharacter) {
                        return gameCharacter instanceof VotaryDisk;
                    }
                }).first;
                // If no disk is found, the AI stays as it was and only the relook timer is reset.
                if (ship != null) {
                    setAi(new SeekDisk(ship));
                }
            }
        }

        return result;
    }
    
    @Override
    public int getMaxArmor() {
        return 1300;
    }
    
    @Override
    public int getDepth() {
        return 18;
    }
    
    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();
        DPoint d = Utils.polarToCartesian(getSpeed(), getAngle());
        // Medium explosion carried along at half the fighter's velocity, split into x/y
        // components.
        Blast.createMedExp(x, y, d.getX() / 2, d.getY() / 2);
    }
    
    @Override
    protected int getRewardCoins() {
        return 28;
    }
    
    @Override
    protected void giveBonus() {
        // A single roll runs through the bonusChance calls in order, each call taking the previous
        // result. The weights here add up to 104.
        int rand = Utils.randint(0, 1000);
        rand = bonusChance(rand, new BonusCoins(), 5);
        rand = bonusChance(rand, new BonusCoins2(), 10);
        rand = bonusChance(rand, new BonusRepair(), 1);
        // May drop a SuicideAstro that starts drifting down from this fighter's truncated
        // position.
        rand = bonusChance(rand, new SuicideAstro(new DriftDown((int) x, (int) y)), 60);
        rand = bonusChance(rand, new BonusEffect(Effect.BOUNCING), 2);
        rand = bonusChance(rand, new BonusEffect(Effect.BOLT), 10);
        rand = bonusChance(rand, new BonusEffect(Effect.LASER), 6);
        bonusChance(rand, new BonusEffect(Effect.PLASMA), 10);
    }

    @Override
    public String getCodeName() {
        return "Zealot fighter";
    }

    @Override
    public float getRotateSpeed() {
        return 3 * (float) Math.PI / 5;
    }

    public void setReloadTime(float reloadTime) {
        this.reloadTime = reloadTime;
        // A shorter reload cuts a longer pending countdown to the new value; a longer reload only
        // applies after the next shot.
        this.timeToReload = Math.min(timeToReload, reloadTime);
    }

    public void setMaxArc(float maxArc) {
        this.maxArc = maxArc;
    }
}
