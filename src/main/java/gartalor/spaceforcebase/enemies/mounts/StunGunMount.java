/*
 * Launches a StunRocket every nine seconds and hands it the player ship's position at the moment
 * of firing. act lowers timeToReload, ready reports when it is spent, and shoot fires and restarts
 * it.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.StunRocket;

public class StunGunMount extends EnemyMount{
    float dist;
    static final float RELOAD_TIME = 9.0f;
    /**
     * The full nine seconds must pass before the first rocket. Because RELOAD_TIME is static
     * final, every mount of this kind uses the same interval.
     */
    float timeToReload = RELOAD_TIME ;
    float angleToBase;

    public StunGunMount(EnemyShip ship) {
        super(ship, 0, 0);
    }

    public StunGunMount(EnemyShip ship, float dist, float angle) {
        super(ship, dist, angle);
    }

    @Override
    protected Bitmap getBaseImage() {
        return this.getBitmap(R.drawable.em_stungun);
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
        // The player's coordinates are read once, here, so later player movement does not change
        // the values passed to this rocket.
        StunRocket b = new StunRocket(x, y, Utils.fixAngle(angle+ship.getAngle()),
                PlayGame.getPlayerShip().getX(), PlayGame.getPlayerShip().getY());
        b.fly(25.0f, b.getAngle());
        GameApplication.getGame().addCharacter(b);
        timeToReload = RELOAD_TIME;
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }

    @Override
    public float getRotateSpeed() {
        return 0.3926991f;
    }
}
