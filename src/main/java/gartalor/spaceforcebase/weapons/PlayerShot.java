/*
 * The character for one player projectile. Its image, movement and hit response all come from the
 * ShootWeaponType passed in, so this one class serves every shooting weapon.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.GameCharacter;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class PlayerShot extends CharWithAngle {
	protected ShootWeaponType weaponType;

	public PlayerShot(float x, float y, float angle, ShootWeaponType type) {
		super(x, y);
		weaponType = type;
		setAngle(angle);
	}
	
	@Override
	public void draw(Canvas c) {
		super.draw(c);
	}

	@Override
	protected Bitmap getBaseImage() {
		return weaponType.getShotBitmap();
	}

	@Override
	public void act(float timePassed) {
		// movement is handled by the weapon type
		this.weaponType.shotAct(timePassed, this);
	}

	@Override
	public int getDepth() {
		return 18;
	}


	@Override
	public Integer getCollisionType() {
		return PLAYER_WEAPON;
	}

	@Override
	public void collidedWith(GameCharacter other) {
		// The cast is unchecked, so a collider that is not an EnemyShip would throw
		// ClassCastException.
		weaponType.hit(this, (EnemyShip)other);
	}


}
