/*
 * Fires a burst of four rockets. shoot() only arms the burst and resets the counters. act then
 * releases one Katusha every ROCKET_TIME while shooting is true. The reload countdown runs only
 * between bursts, so a full cycle is RELOAD_TIME plus about four rocket intervals.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.Katusha;

public class KatushaMount extends EnemyMount
	{
		float RELOAD_TIME = 10;
		/**
		 * The first burst can start after 1.25 s.
		 */
		float timeToReload = RELOAD_TIME / 8;
		float ROCKET_TIME = 0.1f;
		float timeToRocket = ROCKET_TIME;
		int MAX_DEV = 20;
		boolean shooting = false;
		int currRocket = 0;

		public KatushaMount(EnemyShip ship)
			{
				super(ship);
				setDist(-10);
			}
		public KatushaMount(EnemyShip ship,float dist, float angleToBase)
			{
				super(ship, dist, angleToBase);
			}
		public KatushaMount setReloadTime(float rt)
			{
				RELOAD_TIME = rt;
				return this;
			}
		@Override
		protected Bitmap getBaseImage()
			{
				return getBitmap(R.drawable.e_katushalauncher);
			}

		@Override
		public void act(float timePassed)
			{
				super.act(timePassed);
				if (shooting)
					{
						timeToRocket -= timePassed;
						// timeToRocket is not reset in shoot(). After the fourth rocket it was
						// refilled at 381, so each burst's first rocket comes 0.1 s after arming.
						if (timeToRocket < 0)
							{
								timeToRocket = ROCKET_TIME;
								currRocket++;
								// Each rocket's heading is the turret heading plus a random whole
								// number of degrees between -20 and 20.
								Katusha katusha = new Katusha(x, y,
										Utils.fixAngle((float) (angle
												+ ship.getAngle()
												+ Math
														.toRadians(Utils
																.randint(
																		-MAX_DEV,
																		MAX_DEV)))));
								katusha.fly(22, katusha.getAngle());
								GameApplication.getGame().addCharacter(katusha);
								// The rockets are pushed sideways along the perpendicular by 18,
								// 5, -5 and -18 units, which spreads the four across the
								// launcher's width. The fourth rocket ends the burst.
								switch (currRocket)
									{
										case 1 :
											katusha.fly(18, Utils.fixAngle(angle
													+ ship.getAngle()
													+ (float) (Math.PI * 0.5)));
											break;
										case 2 :
											katusha.fly(5, Utils.fixAngle(angle
													+ ship.getAngle()
													+ (float) (Math.PI * 0.5)));
											break;
										case 3 :
											katusha.fly(-5, Utils.fixAngle(angle
													+ ship.getAngle()
													+ (float) (Math.PI * 0.5)));
											break;
										case 4 :
											katusha.fly(-18, Utils.fixAngle(angle
													+ ship.getAngle()
													+ (float) (Math.PI * 0.5)));
											shooting = false;
											break;
										default :
											break;
									}
							}
					}
				else
					{
						// Reload time passes only while no burst is in progress.
						timeToReload -= timePassed;
					}
			}
		@Override
		public boolean shoot()
			{
				position();
				setAim(false);
				shooting = true;
				timeToReload = RELOAD_TIME;
				currRocket = 0;
				return true;
			}
		@Override
		public boolean ready()
			{
				return timeToReload <= 0;
			}
		@Override
		public int getBonus(int bonus, EnemyShip enemyShip)
			{
				// Adds a rocket bonus with weight 35 to the chance passed in.
				return enemyShip.bonusChance(bonus, new BonusEffect(
						Effect.ROCKET), 35);
			}

	}
