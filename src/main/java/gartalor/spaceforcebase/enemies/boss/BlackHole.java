/*
 * BlackHole is a hazard drawn as a filled black circle of holeRadius, scaled by
 * PlayGame.viewMultiplier, not as its bitmap. Each frame it deletes player weapons wholly inside
 * the circle and drains the player's armor at 1000 per second while the ship is mostly inside. The
 * radius starts at 1 and is set from outside, as Algol does.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.Slowable;

public class BlackHole extends CharWithAngle implements Slowable {
	private float holeRadius = 1;

	public BlackHole(float x, float y) {
		super(x, y);
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.e_black_sun);
	}

	@Override
	public void draw(Canvas canvas) {
		Paint paint = Utils.getPaint(Color.BLACK);
		canvas.drawCircle(getDrawX(), getDrawY(), holeRadius * PlayGame.viewMultiplier, 
				paint);
	}
	
	@Override
	public int getDepth() {
		return 1;
	}

	public void setHoleRadius(float holeRadius) {
		this.holeRadius = holeRadius;
	}

	public float getHoleRadius() {
		return holeRadius;
	}
	
	@Override
	public void act(float deltaTime) {
		List<GameCharacter> playerWeapons = PlayGame.getI()
				.getWithCollisionType(GameCharacter.PLAYER_WEAPON);
		for (GameCharacter pWeapon : playerWeapons) {
			// A shot of radius 4 is removed only when its centre is under holeRadius - 4 from the
			// hole, so it sits entirely within.
			if (distTo(pWeapon) < holeRadius - pWeapon.getRadius())
				pWeapon.removeSelf();
		}
		
		PlayerShip playerShip = PlayGame.getPlayerShip();
		// Only half the ship's radius is subtracted, so the ship takes damage once about half of
		// it is inside.
		if (distTo(playerShip) < holeRadius - playerShip.getRadius() / 2.0f) {
			playerShip.reduceArmor(deltaTime * 1000, playerShip);
		}
	}
}
