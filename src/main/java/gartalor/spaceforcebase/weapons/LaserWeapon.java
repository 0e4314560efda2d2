/*
 * A sweeping laser. act swings an angle back and forth between -45° and +45° at 0.7 rad/s, and
 * each shot fires at that angle added to straight up, so the stream fans across a 90° arc.
 * Overloading adds a mirrored beam, and the laserPierce level decides how many hits a beam
 * survives.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class LaserWeapon extends ShootWeaponType {

	float angle;
	float angleSpeed = .7f;
	boolean grow = true;
	float MIN_ANGLE;
	float MAX_ANGLE;
	public LaserWeapon() {
		MIN_ANGLE = -(float)Math.PI / 4;
		MAX_ANGLE = MIN_ANGLE + (float)Math.PI / 2;
		angle = MIN_ANGLE;
	}
	@Override
	float getReloadTime(boolean overloaded) {
		// At laserReload level 2, for example, shots come 0.28 - 0.06 = 0.22 seconds apart.
		return 0.28f - 0.03f * UpgradeWeaponType.laserReload.getLevel();
	}

	@Override
	public void act(float timePassed, boolean overloaded) {
		super.act(timePassed,  overloaded);
		if (grow) {
			angle += angleSpeed * timePassed;
			// The direction flips only after the angle passes a limit, so it can overshoot by one
			// frame's step. A full sweep takes about 2.24 seconds (π/2 ÷ 0.7).
			if (angle > MAX_ANGLE) grow = false;
		} else {
			angle -= angleSpeed * timePassed;
			if (angle < MIN_ANGLE) grow = true;
		}
	}

	@Override
	public void shoot(boolean overloaded) {
		PlayerShot shot = new PlayerShotLaser(
				PlayGame.getPlayerShip().getShotX(),
				PlayGame.getPlayerShip().getY(),
				Utils.fixAngle(angle + 4.712389f),
				this);
		PlayGame.getI().addCharacter(shot);
		// mirrored second shot unless the beam is nearly straight (within 2 degrees)
		if (overloaded && Math.abs(angle) > 0.034906585f) {
			shot = new PlayerShotLaser(
					PlayGame.getPlayerShip().getShotX(),
					PlayGame.getPlayerShip().getY(),
					Utils.fixAngle(4.712389f - angle),
					this);
			PlayGame.getI().addCharacter(shot);
		}
	}

	@Override
	public Bitmap getShotBitmap() {
		return GameCharacter.getBitmap(R.drawable.pw_laser);
	}

	@Override
	protected float getSpeed() {
		return 650;
	}

	@Override
	public void hit(PlayerShot shot, EnemyShip other) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), shot.getAngle());
		Blast.createBlaser(shot.getX(), shot.getY(), speed.getX() / 6, speed.getY() / 6);
		other.reduceArmor(200);
		// The shot is removed once getBurns exceeds the laserPierce level, for example as soon as
		// it is above 0 at level 0.
		if (((PlayerShotLaser)shot).getBurns() > UpgradeWeaponType.laserPierce.getLevel())
			shot.removeSelf();
	}
	
}
