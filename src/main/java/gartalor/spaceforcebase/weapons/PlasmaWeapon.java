/*
 * A spread weapon: each volley fires one plasma shot straight up and one tilted 40° to a side that
 * alternates every volley. Overloading adds the opposite tilt, giving a three-way spread. Each hit
 * deals 430 plus 70 per plasmaDamage level and removes the shot.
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

public class PlasmaWeapon extends ShootWeaponType {
	@Override
	float getReloadTime(boolean overloaded) {
		// At plasmaReload level 3, for example, this is 0.3 - 0.09 = 0.21 seconds.
		return 0.3f - 0.03f *  UpgradeWeaponType.plasmaReload.getLevel();
	}

	@Override
	public Bitmap getShotBitmap() {
		return GameCharacter.getBitmap(R.drawable.pw_plasma);
	}
	
	@Override
	protected float getSpeed() {
		return 620;
	}
	
	@Override
	public void hit(PlayerShot shot, EnemyShip other) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), shot.getAngle());
		// The puff drifts with a tenth of the shot's velocity.
		Blast.createPuff(shot.getX(), shot.getY(), speed.getX() / 10, speed.getY() / 10);
		other.reduceArmor(430 + 70 *  UpgradeWeaponType.plasmaDamage.getLevel());
		shot.removeSelf();
	}

	boolean right = true;
	@Override
	public void shoot(boolean overloaded) {
		PlayerShot shot = new PlayerShot(
    		PlayGame.getPlayerShip().getShotX(),
    		PlayGame.getPlayerShip().getY(),
    		4.712389f,
    		this);
		PlayGame.getI().addCharacter(shot);
		shot = new PlayerShot(
	    		PlayGame.getPlayerShip().getShotX(),
	    		PlayGame.getPlayerShip().getY(),
	    		(float)(4.712389f + Math.toRadians(right? -40 : 40)),
	    		this);
    	PlayGame.getI().addCharacter(shot);
		if (overloaded) {
	    	shot = new PlayerShot(
	    		PlayGame.getPlayerShip().getShotX(),
	    		PlayGame.getPlayerShip().getY(),
	    		(float)(4.712389f + Math.toRadians(right? 40 : -40)),
	    		this);
	    	PlayGame.getI().addCharacter(shot);
		}
    	// Toggled after every volley so that the single side shot alternates between -40° and
    	// +40°.
    	right = !right;
	}
}
