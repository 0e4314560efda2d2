/*
 * Fires an EnemyShell along the mount's direction every reloadTime seconds, turning at the lowest
 * rate of these mounts. setMode picks the image: the yellow one for YELLOW, the plain one for any
 * other value.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.EnemyShell;

public class ShellGunMount extends EnemyMount{
    float dist;
    float reloadTime = 7.0f;
    /**
     * Starts at the full default of 7, so the first shell waits 7 s. setReloadTime affects only
     * later cycles.
     */
    float timeToReload = reloadTime;
    float angleToBase;
    int mode = 0;
    public static final int YELLOW = 100;

    public ShellGunMount(EnemyShip ship){
        super(ship, 0, 0);
    }

    public ShellGunMount(EnemyShip ship, float dist, float angle){
        super(ship, dist, angle);
    }

    @Override
    protected Bitmap getBaseImage() {
        if(mode == YELLOW) return this.getBitmap(R.drawable.e_shellgun_yellow);
        return this.getBitmap(R.drawable.e_shellgun);
    }

    @Override
    public void act(float dt){
        super.act(dt);
        timeToReload-= dt;
    }

    @Override
    public boolean shoot(){
        position();
        setAim(false);
        EnemyShell b = new EnemyShell(x, y, Utils.fixAngle(angle+ship.getAngle()));
        b.fly(40.0f, b.getAngle());
        GameApplication.getGame().addCharacter(b);
        timeToReload = reloadTime;
        return true;
    }

    @Override
    public boolean ready(){
        return timeToReload <= 0;
    }

    @Override
    public float getRotateSpeed() {
        return 0.15707964f;
    }

    /**
     * Returns the EnemyMount type, so setReloadTime can be chained only before setMode, not after
     * it, unless a cast is added.
     */
    public EnemyMount setMode(int m){
        this.mode = m;
        return this;
    }

    public ShellGunMount setReloadTime(float reloadTime) {
        this.reloadTime = reloadTime;
        return this;
    }
}
