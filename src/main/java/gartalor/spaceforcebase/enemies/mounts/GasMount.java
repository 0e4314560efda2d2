/*
 * Launches gas canisters along the mount's angle plus the ship's angle. A reload timer makes it
 * ready again after about RELOAD_TIME seconds, with a random jitter. The timer runs twice as fast
 * while the own ship is supplied.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.GasCanister;

public class GasMount extends EnemyMount {

    float RELOAD_TIME = 4f;
    /**
     * Set when the object is created, so the first canister comes after 1 second by default;
     * setReloadTime does not change it.
     */
    float timeToReload = RELOAD_TIME / 4f;

    float dist = 0, angleToBase = 0;

    public GasMount(EnemyShip ship) {
        super(ship);
    }

    public GasMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angleToBase;
    }

    public GasMount setReloadTime(float rt){
        this.RELOAD_TIME = rt;
        return this;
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
        return getBitmap(R.drawable.e_gasmount);
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // The extra decrement when supplied doubles the reload rate.
        if (((EnemyShip) ship).isSupplied()) {
            timeToReload -= timePassed;
        }
        timeToReload -= timePassed;
    }

    @Override
    public boolean shoot() {
        position();
        setAim(false);
        GasCanister canister = new GasCanister(x, y, Utils.fixAngle(this.angle + ship.getAngle()));
        // Moves the canister 22 units along its heading.
        canister.fly(22, canister.getAngle());
        GameApplication.getGame().addCharacter(canister);
        // With the default of 4, the next reload takes between 3 and 5 seconds.
        timeToReload = RELOAD_TIME + Utils.random(-1f, 1f);
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }
}
