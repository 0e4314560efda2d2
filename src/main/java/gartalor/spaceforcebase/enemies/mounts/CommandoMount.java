/*
 * Fires a single enemy laser along the mount's angle plus the ship's angle, then waits reloadTime
 * seconds before it is ready again.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.EnemyLaser;

public class CommandoMount extends EnemyMount {

    private float reloadTime = 8;
    /**
     * Set from the default reloadTime of 8 when the object is created, so the first shot comes
     * after 2 seconds. setReloadTime only changes later reloads; use setTimeToReload for the first
     * delay.
     */
    private float timeToReload = reloadTime / 4f;
    private int initialSpeed = -1;
    private int image = R.drawable.e_commando_gun;
    public CommandoMount(EnemyShip ship) {
        super(ship);
    }

    public CommandoMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship, dist, angleToBase);
    }

    public CommandoMount setImage(int image){
        this.image = image;
        return this;
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(image);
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
        EnemyLaser el = new EnemyLaser(x, y, Utils.fixAngle(this.angle + ship.getAngle()));
        // Moves the laser 4 units along its heading.
        el.fly(4, el.getAngle());
        GameApplication.getGame().addCharacter(el);
        // The default of -1 leaves the laser's own speed unchanged.
        if(this.initialSpeed > 0)
            el.setSpeed(initialSpeed);
        timeToReload = reloadTime;
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }

    public void setReloadTime(float reloadTime) {
        this.reloadTime = reloadTime;
    }

    public void setInitialSpeed(int i) {
        initialSpeed = i;
    }

    public CommandoMount setTimeToReload(float value) {
        this.timeToReload = value;
        return this;
    }
}
