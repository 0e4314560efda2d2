/*
 * Staff weapon with two modes chosen at shot time. Normally it fires one EnemyVril along the mount
 * heading. While aldebaranTime is positive, it fires a radiation shot plus two big plasma shots at
 * 15° on either side of the player direction, and getBaseImage switches to the other bitmap.
 * aldebaranOn starts that mode. Reload shortens as the ship's energy level rises.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaBig;
import gartalor.spaceforcebase.enemyshots.EnemyVril;
import gartalor.spaceforcebase.enemyshots.RadiationShot;

public class MariaStaff extends EnemyMount
	{
		private float reloadTime = 1.2f;
		private float timeToReload = reloadTime;
		float aldebaranTime;
		public MariaStaff(EnemyShip ship)
			{
				super(ship);
			}

		public MariaStaff(EnemyShip ship, float dist,
				float angleToBase)
			{
				super(ship, dist, angleToBase);
			}

		@Override
		protected Bitmap getBaseImage()
			{
				return aldebaranTime > 0
						? getBitmap(R.drawable.e_maria_staff_aldebaran)
						: getBitmap(R.drawable.e_maria_staff);
			}

		@Override
		public void act(float timePassed)
			{
				super.act(timePassed);
				timeToReload -= timePassed;
				// Keeps decreasing below zero; any value of zero or less means normal mode.
				aldebaranTime -= timePassed;
			}

		@Override
		public boolean shoot()
			{
				position();
				setAim(false);
				if (aldebaranTime > 0)
					{
						RadiationShot radiationShot = new RadiationShot(x, y,
								Utils.fixAngle(angle + ship.getAngle()), 35, 25);
						radiationShot.fly(10, radiationShot.getAngle());
						GameApplication.getGame().addCharacter(radiationShot);

						float angle2 =(float) (getAngleToPlayer()+Math.toRadians(15));
						EnemyPlasmaBig e1 = new EnemyPlasmaBig(
								x, y, angle2, 6);
						// Speed grows with energy; at level 5 it is 300 + 100 = 400.
						e1.setSpeed(300+20*((EnemyShip)getShip()).getEnergyLevel());
						GameApplication.getGame().addCharacter(e1);

						angle2=(float) (getAngleToPlayer()-Math.toRadians(15));
						EnemyPlasmaBig e2 = new EnemyPlasmaBig(
								x, y, angle2, 6);
						e2.setSpeed(300+20*((EnemyShip)getShip()).getEnergyLevel());
						GameApplication.getGame().addCharacter(e2);
				
					}
				else
					{
						EnemyVril el = new EnemyVril(x, y,
								Utils.fixAngle(angle + ship.getAngle()), 100);
						el.fly(4, el.getAngle());
						GameApplication.getGame().addCharacter(el);
					}
				// Divides by the energy level raised to the 0.3 power. At level 1 the reload is
				// 1.2 s; at level 8 it is 1.2 / 1.866, about 0.64 s.
				timeToReload = (float) (reloadTime / Math.pow(((EnemyShip)getShip()).getEnergyLevel(), 0.3));

				return true;
			}

		@Override
		public boolean ready()
			{
				return timeToReload <= 0;
			}

		public void setReloadTime(float reloadTime)
			{
				// Only affects reloads that start after the next shot.
				this.reloadTime = reloadTime;
			}

		public MariaStaff setTimeToReload(float timeToReload)
			{
				this.timeToReload = timeToReload;
				return this;
			}

		public void aldebaranOn(int time)
			{
				// Counted down by act in the same units as timePassed.
				this.aldebaranTime = time;
			}

		public float getAldebaran()
			{
				return aldebaranTime;
			}
	}
