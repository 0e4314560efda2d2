/*
 * Fires three mortar rounds in a fan, at the mount heading and 45° to each side. act counts
 * timeToReload down, ready() turns true at zero or below, and shoot() restarts it at 8 s; the
 * first volley can come after 2 s. getBonus adds rocket and flame drop chances.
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

public class Mortar3Mount extends EnemyMount
	{
		static final float RELOAD_TIME = 8;
		float timeToReload = 2;

		public Mortar3Mount(EnemyShip ship)
			{
				super(ship);
			}

		@Override
		protected float getDist()
			{
				// Zero distance and zero angle keep the mount on the ship's own base point.
				return 0;
			}

		@Override
		protected float getAngleToBase()
			{
				return 0;
			}

		@Override
		protected Bitmap getBaseImage()
			{
				return getBitmap(R.drawable.e_armored_spacecraft_mortar);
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
				EnemyMortar em = new EnemyMortar(x, y, Utils.fixAngle(angle
						+ ship.getAngle()));
				// Each round is moved 16 units forward before it is added to the game.
				em.fly(16, em.getAngle());
				GameApplication.getGame().addCharacter(em);
				em = new EnemyMortar(x, y, Utils.fixAngle(angle
						+ ship.getAngle() + (float) (Math.PI * 0.25)));
				em.fly(16, em.getAngle());
				GameApplication.getGame().addCharacter(em);
				em = new EnemyMortar(x, y, Utils.fixAngle(angle
						+ ship.getAngle() - (float) (Math.PI * 0.25)));
				em.fly(16, em.getAngle());
				GameApplication.getGame().addCharacter(em);
				timeToReload = RELOAD_TIME;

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
				// The rocket chance of 20 is applied first, and its result is then passed through
				// the flame chance of 10.
				return enemyShip.bonusChance(enemyShip.bonusChance(bonus,
						new BonusEffect(Effect.ROCKET), 20), new BonusEffect(
						Effect.FLAME), 10);
			}

	}
