/*
 * A rocket weapon that fires straight shots from alternating sides of the player ship, two per
 * volley when overloaded. On a hit it shows an explosion chosen by the blast-radius upgrade. It
 * then deals 700 to the struck enemy, splash damage of 200 plus a random amount up to 175 to
 * enemies within a range that grows with the upgrade, and removes the rocket.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class RocketWeapon extends ShootWeaponType {
    @Override
    float getReloadTime(boolean overload) {
        // Example: at level 4 the base is 0.6 − 0.3 = 0.3, or 0.375 overloaded; act then scales
        // this by the ship's rate of fire.
        float base = 0.6f - 0.075f * UpgradeWeaponType.rocketReload.getLevel();
        return overload ? base*1.25f : base;
    }


    @Override
    public Bitmap getShotBitmap() {
        return GameCharacter.getBitmap(R.drawable.pw_rocket);
    }

    @Override
    protected float getSpeed() {
        return 460;
    }

    @Override
    public void hit(PlayerShot shot, EnemyShip ene) {
        // The explosion drifts at one sixth of the rocket's velocity.
        DPoint speed = Utils.polarToCartesian(getSpeed(), shot.getAngle());
        int range = 60;
        // Levels outside 0 to 2 get no explosion and keep a range of 60.
        if (UpgradeWeaponType.rocketBlastRadius.getLevel() == 0) {
            Blast.createMedExp(shot.getX(), shot.getY(), speed.getX() / 6, speed.getY() / 6);
        }
        if (UpgradeWeaponType.rocketBlastRadius.getLevel() == 1) {
            Blast.createHuge2Exp(shot.getX(), shot.getY(), speed.getX() / 6, speed.getY() / 6);
            range = 80;
        }
        if (UpgradeWeaponType.rocketBlastRadius.getLevel() == 2) {
            Blast.createHugeExp(shot.getX(), shot.getY(), speed.getX() / 6, speed.getY() / 6);
            range = 95;
        }
        ene.reduceArmor(700);
        List<GameCharacter> splashed = Utils.getCloseOfType(GameCharacter.ENEMY, shot.getX(), shot.getY(), range);
        for (GameCharacter t : splashed) {
            ((EnemyShip) t).reduceArmor(200 + Utils.randint(0, 175));
        }
        shot.removeSelf();
    }

    boolean right = true;

    @Override
    public void shoot(boolean overload) {
        // The side offset is half the ship's height minus half the rocket bitmap's height.
        float sideOffset = PlayGame.getPlayerShip().getHeight() / 2 - getShotBitmap().getHeight() / 2;
        float x = right ? PlayGame.getPlayerShip().getX() + sideOffset : PlayGame.getPlayerShip().getX() - sideOffset;
        PlayerShot s = new PlayerShot(x, PlayGame.getPlayerShip().getY(), (float) (3 * Math.PI / 2), this);
        // The side toggles after every rocket, so an overloaded volley fires right then left and
        // the next volley starts on the right again.
        right = !right;
        PlayGame.getI().addCharacter(s);//TODO copypaste
        if (overload) {
            x = right ? PlayGame.getPlayerShip().getX() + sideOffset : PlayGame.getPlayerShip().getX() - sideOffset;
            s = new PlayerShot(x, PlayGame.getPlayerShip().getY(), (float) (3 * Math.PI / 2), this);
            right = !right;
            PlayGame.getI().addCharacter(s);
        }
    }

}
