/*
 * Fires a RadiationShot on a randomized reload. When the ship is supplied, it reloads faster and
 * builds the shot with larger arguments. It calls super(ship) and keeps its own dist and
 * angleToBase, which the overridden getDist and getAngleToBase return.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.RadiationShot;

public class RadiationMount extends EnemyMount {
    float dist;
    float RELOAD_TIME = 4.5f;
    /**
     * The initial delay is 1.125 s, from the default 4.5. setReloadTime does not change it.
     */
    float timeToReload = RELOAD_TIME / 4;
    float angleToBase;

    public RadiationMount(EnemyShip ship, float dist, float angle) {
        super(ship);
        this.dist = dist;
        this.angleToBase = angle;
    }

    public RadiationMount setReloadTime(float rt){
        RELOAD_TIME = rt;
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
        return this.getBitmap(R.drawable.e_radiation_mount);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        // supplied ships reload twice as fast
        if (((EnemyShip) ship).isSupplied()) {
            timeToReload -= dt;
        }
        timeToReload -= dt;
    }

    @Override
    public boolean shoot() {
        position();
        setAim(false);

        RadiationShot b = new RadiationShot(x, y, Utils.fixAngle(angle + ship.getAngle()), 25.0f, 17.0f) ;
        // In this case the shot built above is replaced. The supplied shot takes 35 and 25 instead
        // of 25 and 17.
        if(((EnemyShip) ship).isSupplied()){
            b = new RadiationShot(x, y, Utils.fixAngle(angle + ship.getAngle()), 35.0f, 25.0f) ;

        }
        b.fly(28.0f, b.getAngle());
        GameApplication.getGame().addCharacter(b);

        // If randint yields -2, the wait is 2.5 s. A supplied ship covers that in 1.25 s, because
        // act subtracts dt twice.
        timeToReload = RELOAD_TIME + Utils.randint(-2, 2);
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }
}
