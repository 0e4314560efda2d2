/*
 * A flamethrower that fires a straight-up flame shot every 0.15 seconds from the ship's upper
 * edge. Its hit does nothing and its shot bitmap is null.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class FlameWeapon extends ShootWeaponType {

	float angle;
	float angleSpeed = .7f;
	boolean grow = true;
	float MIN_ANGLE;
	float MAX_ANGLE;
	public FlameWeapon() {
		MIN_ANGLE = 4.712389f - (float)Math.PI / 4;
		MAX_ANGLE = MIN_ANGLE + (float)Math.PI / 2;
		angle = MIN_ANGLE;
	}
	@Override
	float getReloadTime(boolean overloaded) {
		return 0.15f;
	}


	@Override
	public void shoot(boolean overloaded) {
		PlayerShotFlame shot = new PlayerShotFlame(
				PlayGame.getPlayerShip().getShotX(),
				PlayGame.getPlayerShip().getY() - PlayGame.getPlayerShip().getWidth() / 2,
				4.712389f,
				this);
		PlayGame.getI().addCharacter(shot);
		// Spawns are raised after the shot is added: 3 extra when overloaded, plus one per
		// flamethrowerRange level.
		if (overloaded) shot.setSpawns(shot.getSpawns() + 3);
		shot.setSpawns(shot.getSpawns() + UpgradeWeaponType.flamethrowerRange.getLevel());
	}

	@Override
	public Bitmap getShotBitmap() {
		return null;
	}

	@Override
	protected float getSpeed() {
		return 40;
	}

	@Override
	public void hit(PlayerShot shot, EnemyShip other) {
		
	}
	
}
