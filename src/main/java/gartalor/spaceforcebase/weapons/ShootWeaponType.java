/*
 * A base for weapons that fire on a countdown. act subtracts the elapsed time and, once the
 * countdown drops below zero, resets it and calls shoot. Subclasses supply the reload time, speed,
 * bitmap and hit effect. shotAct moves a shot at the weapon's speed and removes it once out of
 * bounds.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public abstract class ShootWeaponType extends WeaponType {
    abstract float getReloadTime(boolean overload);

    /**
     * The first shot comes after one reload computed without overload.
     */
    float timeToShoot = getReloadTime(false);

    public abstract Bitmap getShotBitmap();

    public abstract void shoot(boolean overload);

    protected abstract float getSpeed();

    public void shotAct(float timePassed, PlayerShot shot) {
        shot.flyByAngle(getSpeed(), timePassed);
        if (PlayGame.outOfBounds(shot.getX(), shot.getY(), 100, 100)) {
            shot.removeSelf();
        }
    }

    @Override
    public void act(float timePassed, boolean overload) {
        timeToShoot -= timePassed;
        if (timeToShoot < 0) {
            // The factor falls by 0.1 per rate-of-fire point: a rate of fire of 2 gives 1.0, and 0
            // gives 1.2, turning a 0.25 reload into 0.3.
            timeToShoot = getReloadTime(overload) * (1.2f - 0.1f * PlayGame.getPlayerShip().getShipType().getRof());
            shoot(overload);
        }
    }


    public abstract void hit(PlayerShot shot, EnemyShip ene);
}
