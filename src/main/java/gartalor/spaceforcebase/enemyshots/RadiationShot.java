/*
 * Green glowing ring shot, drawn as circles rather than a bitmap, that pulses between two radii
 * while flying at 220 units per second. Its hit box follows the current radius. A collision only
 * sets a flag, and the next act turns it into 450 armor per second of burn and a combo reset.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;

public class RadiationShot extends EnemyShot {

	private float maxRadius = 35;
	private float minRadius = 25;
	private boolean grows = false;
	/**
	 * Starts at the midpoint of the two radii, for example 30 for 35 and 25. Since grows starts
	 * false, the ring shrinks first.
	 */
	private float radius;
	private float presence = 0;
	private float presenceGrowth = 120;
	private boolean burnPlayer = false;
	private static final float GROWTH_RATE = 13;
	
	public RadiationShot(float xx, float yy, float ang, float maxRadius, float minRadius) {
		super(xx, yy);
		setAngle(ang);
		this.maxRadius = maxRadius;
		this.minRadius = minRadius;
		radius = (this.maxRadius + this.minRadius) / 2;
	}

	@Override
	public void draw(Canvas canvas) {
		Paint p = Utils.getPaint(Color.rgb(15, 255, 15));
		// presence climbs to about 100, so alpha tops out near 33. setColor below also resets
		// alpha, hence the second call.
		p.setAlpha((int) (presence / 3));
		canvas.drawCircle(getDrawX(), getDrawY(), radius, p);
		canvas.drawCircle(getDrawX(), getDrawY(), radius * 0.85f, p);
		canvas.drawCircle(getDrawX(), getDrawY(), radius * 0.65f, p);
		p.setColor(Color.WHITE);
		p.setAlpha((int) (presence / 3));
		canvas.drawCircle(getDrawX(), getDrawY(), radius * 0.45f, p);
		canvas.drawCircle(getDrawX(), getDrawY(), radius * 0.2f, p);
	}

	@Override
	protected Bitmap getBaseImage() {
		return null;
	};
	
	public int getWidth() {
		return (int) (radius * 2);
	}
	
	public int getHeight() {
		return (int) (radius * 2);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
		
		// change radius
		if (presence < 100)
		presence += presenceGrowth * deltaTime;
		if (grows) {
			radius += GROWTH_RATE * deltaTime;
			if (radius > maxRadius) {
				grows = false;
			}
		}
		// This is a plain if, not an else: on the frame grows turns false, this block also runs
		// and undoes that frame's growth.
		if (!grows) {
			radius -= GROWTH_RATE * deltaTime;
			if (radius < minRadius) {
				grows = true;
			}
		}					
		
		// Player burning
		if (burnPlayer) {
			PlayGame.getPlayerShip().reduceArmor(450 * deltaTime, this);
			PlayGame.getI().resetCombo();
			burnPlayer = false;
		}
	}
	
	public int getSpeed() {
		return 220;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		burnPlayer = true;
	}

}
