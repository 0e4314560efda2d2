/*
 * A weapon firing guided shots that deal 750 armour damage and vanish on hit. Overloading replaces
 * the single centred shot with two tilted shots, one on each side of the ship.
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

public class GuidedWeapon extends ShootWeaponType {

	@Override
	float getReloadTime(boolean overloaded) {
		// The reload falls by 0.1 seconds per guidedReload level, for example to 0.7 seconds at
		// level 2.
		return 0.9f - 0.1f * UpgradeWeaponType.guidedReload.getLevel();
	}

	@Override
	public void act(float timePassed, boolean overloaded) {
		super.act(timePassed,  overloaded);
	}

	@Override
	public Bitmap getShotBitmap() {
		return GameCharacter.getBitmap(R.drawable.pw_guided);
	}

	@Override
	protected float getSpeed() {
		return 550;
	}

	@Override
	public void hit(PlayerShot shot, EnemyShip other) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), shot.getAngle());
		Blast.createVSmallExp(shot.getX(), shot.getY(), speed.getX() / 6, speed.getY() / 6);
		other.reduceArmor(750);
		// Removing the shot here means each guided shot damages at most one enemy.
		PlayGame.getI().removeCharacter(shot);
	}

	@Override
	public void shoot(boolean overloaded) {
		// The distance of each overloaded shot from the ship's x; it gets smaller as the shot
		// image gets taller.
		float moveFromCenter = PlayGame.getPlayerShip().getHeight() / 2 - this.getShotBitmap().getHeight() / 2 - 5;
		if (overloaded) {
			// straight up, tilted 10 degrees to either side
			shootGuided(PlayGame.getPlayerShip().getX() - moveFromCenter, 4.537856f);
			shootGuided(PlayGame.getPlayerShip().getX() + moveFromCenter, 4.886922f);
		} else shootGuided(PlayGame.getPlayerShip().getShotX(), 4.712389f);
	}

	private void shootGuided(float x, float angle) {
		// Shots start 10 units below the ship's y.
		PlayerShotGuided shot = new PlayerShotGuided(x, PlayGame.getPlayerShip().getY() + 10, angle, this);
		PlayGame.getI().addCharacter(shot);
	}
	
}
