/*
 * Fires a guided missile along the mount's angle plus the ship's angle every RELOAD_TIME seconds.
 * The missile is built with different arguments depending on the current enemy faction. The mount
 * also turns faster than the base default and adds guided and rocket bonus chances.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;

public class GuidedMount extends EnemyMount {

    static final float RELOAD_TIME = 5f;
    /**
     * The first missile comes after 5/3, about 1.67 seconds.
     */
    float timeToReload = RELOAD_TIME / 3f;
    float dist, angleToBase = 0;

    public GuidedMount(EnemyShip ship) {
        super(ship);
        this.angleToBase = 0;
        this.dist = 0;
    }

    public GuidedMount(EnemyShip ship, int dist, float angleToBase) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angleToBase;
    }

    @Override
    protected float getDist() {
        return dist;
    }

    @Override
    protected float getAngleToBase() {
        return angleToBase;
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(R.drawable.e_armored_spacecraft_guided);
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload -= timePassed;
    }

    @Override
    public boolean shoot() {
        position();
        setAim(false);
        EnemyGuided missile;
        // Two factions get missiles built with 3.5 and 2; all others use 3.0 and 1.
        if (PlayGame.getI().getEnemyFaction().equals(EnemyFaction.syria) || PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda))
            missile = new EnemyGuided(x, y, Utils.fixAngle(this.angle + ship.getAngle()), 3.5f, 2);
        else
            missile = new EnemyGuided(x, y, Utils.fixAngle(this.angle + ship.getAngle()), 3.0f, 1);

        // Moves the missile 12 units along its heading.
        missile.fly(12, missile.getAngle());
        GameApplication.getGame().addCharacter(missile);
        timeToReload = RELOAD_TIME;
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }

    @Override
    public float getRotateSpeed() {
        // 3π/4, three times the base class default.
        return 2.3561945f;
    }

    @Override
    public int getBonus(int bonus, EnemyShip enemyShip) {
        // Adds guided and then rocket bonus chances through the ship, using weights 35 and 15.
        bonus = enemyShip.bonusChance(bonus, new BonusEffect(Effect.GUIDED), 35);
        bonus = enemyShip.bonusChance(bonus, new BonusEffect(Effect.ROCKET), 15);
        return bonus;
    }
}
