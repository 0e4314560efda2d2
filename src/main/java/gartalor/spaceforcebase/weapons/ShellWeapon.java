/*
 * A cannon weapon that fires one shell straight from the ship's shot point on each reload. A hit
 * makes a puff drifting at a tenth of the shell's velocity, deals 300 scaled by the ship's cannon
 * modifier and removes the shell.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class ShellWeapon extends ShootWeaponType {
    @Override
    float getReloadTime(boolean overload) {
        // Overload does not change this reload; level 5 gives 0.25 − 0.1 = 0.15 before the
        // rate-of-fire scaling.
        return 0.25f - 0.02f * UpgradeWeaponType.cannonReload.getLevel();
    }

    private static Bitmap image;

    @Override
    public Bitmap getShotBitmap() {
        return GameCharacter.getBitmap(R.drawable.pw_shell);
    }

    @Override
    protected float getSpeed() {
        return 610;
    }

    @Override
    public void hit(PlayerShot shot, EnemyShip ene) {
        DPoint speed = Utils.polarToCartesian(getSpeed(), shot.getAngle());
        Blast.createPuff(shot.getX(), shot.getY(), speed.getX() / 10, speed.getY() / 10);
        ene.reduceArmor(300 * ShipType.cannonModifier());
        shot.removeSelf();
    }

    @Override
    public void shoot(boolean overload) {
        // Every shell gets the same fixed heading of 3π/2.
        PlayerShot s = new PlayerShot(PlayGame.getPlayerShip().getShotX(), PlayGame.getPlayerShip().getY(), (float) (3 * Math.PI / 2), this);
        PlayGame.getI().addCharacter(s);
    }

}
