/*
 * Fires a beam from an enemy mount in cycles. shoot starts a 3.5 s shot split into six equal
 * intervals. During the first interval a faint warm-up beam is drawn that deals no damage. In the
 * other five a white core is added, and the player loses armor while the beam crosses their ship.
 * act advances the timers, rebuilds the beam endpoints and applies damage, and drawReal only
 * paints the endpoints that act left behind. Below energy level 2 the beam neither appears nor
 * hurts.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class VrilLazer extends EnemyMount {
	
	float RELOAD_TIME = 9;
	float timeToReload;
	/**
	 * This starts negative, so there is no beam until the first shoot.
	 */
	float shootTime = -1;
	float SHOOT_TIME = 3.5f;
	/**
	 * Each interval lasts 3.5/6 ≈ 0.583 s, so the warm-up ends once shootTime falls to about
	 * 2.917.
	 */
	float SHOOT_INTERVAL = SHOOT_TIME / 6;
	
	PointF startLaser;
	PointF endLaser;
	private int energyLevel;

	public VrilLazer(EnemyShip base, float dist, float angleToBase) {
		super(base, dist, angleToBase);
		
		timeToReload = RELOAD_TIME;
	}

	@Override
	public void drawReal(Canvas canvas) {
		if(getEnergyLevel() < 2) return;
		if(startLaser == null || endLaser == null) return;
		PointF s = PlayGame.getDrawPoint(startLaser);
		PointF e = PlayGame.getDrawPoint(endLaser);
		Paint p = Utils.getPaint(Color.rgb(17, 216, 255), Paint.Style.FILL);
		p.setAlpha(155);
		// The outer beam is energy+4 wide and the core energy−1 wide, both scaled to the view.
		p.setStrokeWidth((getEnergyLevel() + 4 ) * PlayGame.viewMultiplier);
		canvas.drawLine(s.x, s.y, e.x, e.y, p);
		if(!laserPreparing()) {
			p = Utils.getPaint(Color.WHITE, Paint.Style.FILL);
			p.setStrokeWidth((getEnergyLevel() - 1) * PlayGame.viewMultiplier);
			canvas.drawLine(s.x, s.y, e.x, e.y, p);
		}
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.em_boltmount);
	}

	@Override
	public boolean ready() {
		return timeToReload <= 0;
	}

	@Override
	public void act(float timePassed) {
		timeToReload -= timePassed;
		shootTime -= timePassed;
		
		if(getEnergyLevel() < 2) return;
		
		if(shootTime > 0 && shootTime <= 6 * SHOOT_INTERVAL) {
			startLaser = getCenter();
			// The beam runs 4000 along the mount's angle added to the ship's angle.
			endLaser = Utils.movePointByAngle(getCenter(), 4000, getAngle() + ship.getAngle());
			RectF r = PlayGame.getPlayerShip().getRRect().getRectF();
			if(!laserPreparing() && Utils.intersectsLine(startLaser.x, startLaser.y, endLaser.x, endLaser.y, r.left, r.top, r.width(), r.height())) {
				// Damage is per second and scaled by frame time. At level 3 that is 300/s, about
				// 875 over the five damaging intervals.
				int damage = getEnergyLevel() * 100;
				PlayGame.getPlayerShip().reduceArmor(damage * timePassed, this);
			}
		} else {
			startLaser = null;
			endLaser = null;
		}
	}
	
	private boolean laserPreparing() {
		return shootTime > 5 * SHOOT_INTERVAL;
	}

	@Override
	public boolean shoot() {
		setAim(false);
		shootTime = SHOOT_TIME;
		// For any level up to 20 the second term wins. At level 4, min(9 − 1, 4) gives 4 s from
		// the shot's start, which is 0.5 s after the beam ends.
		timeToReload = Math.min(RELOAD_TIME - (0.25f * getEnergyLevel()), SHOOT_TIME + 0.5f);
		return true;
	}

	public void setEnergyLevel(int energyLevel) {
		this.energyLevel = energyLevel;
	}

	public int getEnergyLevel() {
		return energyLevel;
	}

}
