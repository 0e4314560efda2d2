/*
 * A flame sprite attached to the Fadlallah boss at distance 72 and angle pi from its base; it
 * loops three flame frames at a rate set by the time it has been alive.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class FadlallahFire extends EnemyMount {
	private static Bitmap[] fires;
	float fireTime = 0;
	
	public FadlallahFire(Fadlallah ship) {
		super(ship);
		
	}
	
	@Override
	protected Bitmap getBaseImage() {
		// The frames are shared by every instance and loaded again if missing or recycled.
		if(fires == null || fires[0].isRecycled()) {
			fires = new Bitmap[] {
				getBitmap(R.drawable.eb_fadlallah_flame),
				getBitmap(R.drawable.eb_fadlallah_flame1),
				getBitmap(R.drawable.eb_fadlallah_flame2)
			};
		}
		
		// Frames change 6 times per unit of time: at fireTime 0.5, (int)3 % 3 gives frame 0.
		return fires[ (int)(fireTime * 6) % 3];
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		fireTime += timePassed;
	}

	
	@Override
	protected float getDist() {
		return 72;
	}

	@Override
	protected float getAngleToBase() {
		return (float)Math.PI;
	}

}
