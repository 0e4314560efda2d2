/*
 * AstroHatch is a mount fixed to a base ship at a set distance and angle that now and then
 * releases a small ship. When started and not locked, it counts down a random 4 to 14 s timer. At
 * zero it spawns one ship of the given class with drift-down AI, then restarts after an open phase
 * of HATCH_OPEN_TIME. The sprite shows closed, half-open or open from the same timer.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.SuicideAstro;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class AstroHatch extends EnemyMount {
	/**
	 * The three bitmaps are shared by all hatches. They are loaded together whenever closed is
	 * missing or recycled.
	 */
	private static Bitmap closed;
	private static Bitmap open;
	private static Bitmap half;

	float fireTime = 0;
	boolean started = false;
	/** A locked hatch releases no ships. */
	boolean locked = false;
	private float timeToOpen = 0;
	float dist;
	float angleToBase;
	private Class<? extends EnemyShip> astroType;
	public static float HATCH_OPEN_TIME = 0.3f;
	
	public AstroHatch(EnemyShip base, float distance, float angleToBase, Class<? extends EnemyShip> astroType) {
		super(base);
		this.dist = distance;
		this.angleToBase = angleToBase;
		restartTime();
		this.astroType = astroType;
	}
	
	/**
	 * Returns this so it can be chained right after the constructor.
	 */
	public AstroHatch start() {
		started = true;
		
		return this;
	}

	@Override
	protected Bitmap getBaseImage() {
		if (closed == null || closed.isRecycled()) {
			closed = getBitmap(R.drawable.eb_saladin_hatch_closed);
			open = getBitmap(R.drawable.eb_saladin_hatch_open);
			half = getBitmap(R.drawable.eb_saladin_hatch_half);
		}
		
		// Closed above 0.3 s, half-open in (0.15, 0.3] and below -0.15, and open between them,
		// around the moment of release.
		return timeToOpen > HATCH_OPEN_TIME ? closed 
			: ( (timeToOpen > HATCH_OPEN_TIME / 2) || (timeToOpen < -HATCH_OPEN_TIME / 2) 
				? half : open);
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		// Locking freezes the timer as well as stopping the release.
		if (started && !locked) {
			timeToOpen -= deltaTime;
			// True only on the frame the timer crosses zero, so each cycle spawns exactly one
			// ship.
			if (timeToOpen < 0 && timeToOpen + deltaTime >= 0) {
				DriftDown driftAi = new DriftDown((int) x, (int) y);
				if (astroType == SuicideAstro.class) {
					driftAi.setToPlayerChance(50);
				}
				PlayGame.getI().addCharacter(EnemyShip.create(astroType, driftAi));
			}
			if (timeToOpen < -HATCH_OPEN_TIME)
				restartTime();
		}
	}

	private void restartTime() {
		timeToOpen = Utils.randint(4, 14);
	}

	@Override
	protected float getDist() {
		return dist;
	}

	@Override
	protected float getAngleToBase() {
		return angleToBase;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	
}
