/*
 * Animated flame mount attached to a Saladin, held 75 from it at angle pi, cycling three frames by
 * the time accumulated in act.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class SaladinFire extends EnemyMount {
	
	/**
	 * Shared by every instance and reloaded when it is missing or its first frame has been
	 * recycled.
	 */
	private static Bitmap[] fires;

	public SaladinFire(Saladin saladin) {
		super(saladin);
	}
	float fireTime = 0;

	@Override
	protected float getDist() {
		return 75;
	}
	
	@Override
	protected Bitmap getBaseImage() {
		if(fires == null || fires[0].isRecycled()){
			fires = new Bitmap[]{
					getBitmap(R.drawable.eb_saladin_fire1),
					getBitmap(R.drawable.eb_saladin_fire2),
					getBitmap(R.drawable.eb_saladin_fire3)
			};
		}
		// Cycles three frames at 6 frames per second. For example, fireTime 0.5 gives 3 % 3, which
		// is frame 0.
		return fires[ ((int)(fireTime*6)) % 3 ];
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		// Never reset, so the modulo keeps the frame index cycling.
		fireTime += timePassed;
	}
	
	
	@Override
	protected float getAngleToBase() {
		return 3.1415927f;
	}
}
