/*
 * A weapon that fires one bouncing shot straight up from the player ship's centre. Overloading
 * shortens the reload from 0.45 to 0.35 seconds and adds a bounce, and shot speed rises by 100 per
 * bounceSpeed level.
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

public class BouncingWeapon extends ShootWeaponType {

	@Override
	float getReloadTime(boolean overloaded) {
		return overloaded? 0.35f : 0.45f;
	}

	@Override
	public void act(float timePassed, boolean overloaded) {
		super.act(timePassed,  overloaded);
	}

	@Override
	public Bitmap getShotBitmap() {
		return GameCharacter.getBitmap(R.drawable.pw_bounce);
	}

	@Override
	protected float getSpeed() {
		return 450 + UpgradeWeaponType.bounceSpeed.getLevel() * 100;
	}

	@Override
	public void hit(PlayerShot shot, EnemyShip other) {
		// The small explosion drifts with a sixth of the shot's velocity. Unlike the guided and
		// plasma weapons, this hit does not remove the shot.
		DPoint speed = Utils.polarToCartesian(getSpeed(), shot.getAngle());
		Blast.createVSmallExp(shot.getX(), shot.getY(), speed.getX() / 6, speed.getY() / 6);
		other.reduceArmor(500);
	}

	@Override
	public void shoot(boolean overloaded) {
		// Total bounces are 1, or 2 when overloaded, plus the bounceBounces level; overloaded at
		// level 1 that makes 3.
		int bounces = overloaded? 2 : 1;
		// 4.712389 rad points straight up
		PlayerShotBounce shot = new PlayerShotBounce(
				PlayGame.getPlayerShip().getX(),
				PlayGame.getPlayerShip().getY(),
				4.712389f, this, bounces + UpgradeWeaponType.bounceBounces.getLevel());
		PlayGame.getI().addCharacter(shot);
	}
	
}
