/*
 * Fires a single Kasam shot on a countdown. act decrements timeToReload every tick, ready() turns
 * true at zero or below, and shoot() spawns the shot and restarts the countdown at RELOAD_TIME.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.Kasam;

public class KasamMount extends EnemyMount
	{
		float RELOAD_TIME = 10;
		float dist = 10;
		float angleToBase = 0;
		/**
		 * Computed from the default RELOAD_TIME of 10 at construction, so the first shot comes
		 * after 2.5 s even if setReloadTime is called later.
		 */
		float timeToReload = RELOAD_TIME / 4;

		public KasamMount(EnemyShip ship)
			{
				super(ship);
			}

		public KasamMount(EnemyShip ship,float dist, float angleToBase)
			{
				super(ship);
				this.dist = dist;
				this.angleToBase = angleToBase;
			}

		public KasamMount setReloadTime(float rt)
			{
				// Only affects reloads that start after the next shot.
				RELOAD_TIME = rt;
				return this;
			}

		@Override
		protected float getDist()
			{
				return dist;
			}

		@Override
		protected float getAngleToBase()
			{
				return angleToBase;
			}

		@Override
		protected Bitmap getBaseImage()
			{
				return getBitmap(R.drawable.e_kasamcannon);
			}

		@Override
		public void act(float timePassed)
			{
				super.act(timePassed);
				timeToReload -= timePassed;
			}
		@Override
		public boolean shoot()
			{
				position();
				setAim(false);
				// The shot's heading is the mount angle plus the ship angle, and fly(28) moves it
				// forward so it spawns ahead of the barrel.
				Kasam kasam = new Kasam(x, y, Utils.fixAngle(angle
						+ ship.getAngle()));
				kasam.fly(28, kasam.getAngle());
				GameApplication.getGame().addCharacter(kasam);
				timeToReload = RELOAD_TIME;
				return true;
			}

		@Override
		public boolean ready()
			{
				return timeToReload <= 0;
			}
	}
