/*
 * Runs a mount that fires one PanzerfaustShot per reload cycle, aimed along the mount's angle plus
 * the ship's angle. act lowers timeToReload every frame, ready reports when it reaches zero, and
 * shoot launches the shot and restarts the countdown from reloadTime.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.PanzerfaustShot;

public class PanzerfaustMount extends EnemyMount {

    private float reloadTime = 10;
    /**
     * Computed once, at construction, from the default of 10, so the first shot is possible after
     * 2.5 s. A later setReloadTime does not change this first delay.
     */
    private float timeToReload = reloadTime /4 ;
    private int initialSpeed = -1;

    public PanzerfaustMount(EnemyShip ship){
        super(ship);
    }

    public PanzerfaustMount(EnemyShip ship, float dist, float angle) {
        super(ship, dist, angle);
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(R.drawable.e_panzerfaust);
    }
    @Override
    public void act(float dt) {
        super.act(dt);
        timeToReload -= dt;

    }

    @Override
    public boolean shoot() {
        position();
        setAim(false);
        PanzerfaustShot b = new PanzerfaustShot(x, y, Utils.fixAngle(angle + ship.getAngle()));
        b.fly(4.0f, b.getAngle());
        GameApplication.getGame().addCharacter(b);
        // The speed is only overridden when it is positive. The default of -1 keeps
        // PanzerfaustShot's own default speed of 250.
        if(initialSpeed > 0) b.setSpeed(initialSpeed);
        // This reset is what makes ready false again. Without it, act keeps lowering an already
        // negative timer and ready stays true on every frame.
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

    public void setInitialSpeed(int initialSpeed) {
        this.initialSpeed = initialSpeed;
    }

    public PanzerfaustMount setTimeToReload(float timeToReload) {
        this.timeToReload = timeToReload;
        return this;
    }
}
