/*
 * Fires one mortar round per shot. act counts timeToReload down, ready() turns true at zero or
 * below, and shoot() restarts it at reloadTime. The first shot comes after a quarter of the
 * default 5 s, that is 1.25 s. setTimeToReload and setReloadTime tune the first and later delays,
 * and setInitialSpeed can override the round's speed.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class MortarMount extends EnemyMount
	{
		float reloadTime = 5;
		float timeToReload =  reloadTime/4;

		public MortarMount(EnemyShip ship)
			{
				super(ship);
			}

		public MortarMount(EnemyShip ship, float dist, float angleToBase)
			{
				super(ship, dist, angleToBase);
			}

		@Override
		protected Bitmap getBaseImage()
			{
				return getBitmap(R.drawable.em_mortar_mount);
			}

		@Override
		public void act(float timePassed)
			{
				super.act(timePassed);
				timeToReload -= timePassed;
			}

		/**
		 * -1 keeps the round's own speed; only positive values override it in shoot().
		 */
		private int initialSpeed = -1;
		@Override
		public boolean shoot()
			{
				position();
				setAim(false);
				EnemyMortar em = new EnemyMortar(x, y,
						Utils.fixAngle(angle + ship.getAngle()));
				// The round is moved 16 units forward along its heading before it joins the game.
				em.fly(16, em.getAngle());
				if (initialSpeed > 0)
					{
						em.setSpeed(initialSpeed);
					}
				GameApplication.getGame().addCharacter(em);
				timeToReload = reloadTime;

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
				// The rocket chance of 5 is applied first, and its result is then passed through
				// the flame chance of 2.
				return enemyShip.bonusChance(enemyShip.bonusChance(bonus,
						new BonusEffect(Effect.ROCKET), 5), new BonusEffect(
						Effect.FLAME), 2);
			}

		public void setInitialSpeed(int i)
			{
				initialSpeed = i;
			}

		public MortarMount setTimeToReload(float f)
			{
				// Sets only the current countdown, for example to delay the first shot.
				timeToReload = f;
				return this;
			}

		public void setReloadTime(float reloadTime)
			{
				// Only affects reloads that start after the next shot.
				this.reloadTime = reloadTime;
			}

	}
