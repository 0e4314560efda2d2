/*
 * Fires an EnemyShell like ShellGunMount, but with a fixed seven-second reload, a head start of
 * half that, and a turn rate five times larger. Its image depends on the running game's enemy
 * faction. getBonus passes the bonus value through a ROCKET chance and then a FLAME chance.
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
import gartalor.spaceforcebase.enemyshots.EnemyShell;

public class ShellGunMountMini extends EnemyMount {
    float dist;
    static final float RELOAD_TIME = 7.0f;
    float timeToReload = 3.5f ;
    float angleToBase;

    public ShellGunMountMini(EnemyShip ship) {
        super(ship, 0, 0);
    }

    public ShellGunMountMini(EnemyShip ship, float dist, float angle) {
        super(ship, dist, angle);
    }

    @Override
    protected Bitmap getBaseImage() {
        // The null check runs first. Without a running PlayGame the reich image is used, and
        // getEnemyFaction is never called.
        if(PlayGame.getI() == null || PlayGame.getI().getEnemyFaction().equals(EnemyFaction.reich))
            return this.getBitmap(R.drawable.e_shellgunmini_reich);
        return this.getBitmap(R.drawable.e_shellgunmini);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        timeToReload-= dt;
    }

    @Override
    public boolean shoot() {
        position();
        setAim(false);
        EnemyShell b = new EnemyShell(x, y, Utils.fixAngle(angle+ship.getAngle()));
        b.fly(40.0f, b.getAngle());
        GameApplication.getGame().addCharacter(b);
        // RELOAD_TIME is static final, so this interval cannot be set per mount the way
        // ShellGunMount's can.
        timeToReload = RELOAD_TIME;
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }

    @Override
    public float getRotateSpeed() {
        return 0.7853982f;
    }


    @Override
    public int getBonus(int bonus, EnemyShip ship){
        // The result of the ROCKET chance with 20 feeds the FLAME chance with 15.
        int b = ship.bonusChance(bonus, new BonusEffect(Effect.ROCKET), 20);
        b = ship.bonusChance(b, new BonusEffect(Effect.FLAME), 15);
        return b;

    }

}
