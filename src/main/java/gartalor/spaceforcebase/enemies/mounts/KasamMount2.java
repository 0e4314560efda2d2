/*
 * Same countdown as the single-shot Kasam mount, but each shot spawns two Kasam rounds side by
 * side with the same heading. act decrements timeToReload, ready() turns true at zero or below,
 * and shoot() restarts it at RELOAD_TIME. The first shot comes after a quarter of the default
 * reload, 2.5 s.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.Kasam;

public class KasamMount2 extends EnemyMount
	{
		float RELOAD_TIME = 10;
		float dist = 10;
		float angleToBase = 0;
		float timeToReload = RELOAD_TIME / 4;

		public KasamMount2(EnemyShip ship)
			{
				super(ship);
			}

		public KasamMount2(EnemyShip ship,float dist, float angleToBase)
			{
				super(ship);
				this.dist = dist;
				this.angleToBase = angleToBase;
			}

		public KasamMount2 setReloadTime(float rt)
			{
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
				return getBitmap(R.drawable.e_kasamcannon2);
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
				Kasam kasam = new Kasam(x, y, Utils.fixAngle(angle
						+ ship.getAngle()));
				kasam.fly(28, kasam.getAngle());
				// Shifts the first round 6 units along the heading plus π/2.
				kasam.fly(6, kasam.getAngle() + 1.5707964f);
				GameApplication.getGame().addCharacter(kasam);
				Kasam kasam2 = new Kasam(x, y, Utils.fixAngle(angle
						+ ship.getAngle()));
				// Uses the first round's angle, which equals its own heading because both are
				// built with the same angle.
				kasam2.fly(28, kasam.getAngle());
				// Shifted 6 units the opposite way, so the two rounds start 12 units apart.
				kasam2.fly(6, kasam.getAngle() - 1.5707964f);
				GameApplication.getGame().addCharacter(kasam2);

				timeToReload = RELOAD_TIME;
				return true;
			}

		@Override
		public boolean ready()
			{
				return timeToReload <= 0;
			}
	}
