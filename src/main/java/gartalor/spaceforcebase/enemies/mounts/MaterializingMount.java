/*
 * Builds new enemies on the field instead of shooting. After a 4 s warm-up, act picks a random
 * point and turns toward it. It then builds a ship there over a time scaled by the ship's max
 * armor, and draw renders a red beam and the partly materialized ship meanwhile. When the time
 * runs out, the ship is added to the game and a new point is picked. Builds cycle Mine,
 * ElectroMine, Mine, BoltShip.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.enemies.BoltShip;
import gartalor.spaceforcebase.enemies.ElectroMine;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Mine;

public class MaterializingMount extends EnemyMount
	{
		private float timeToBuild = 2;
		float timeToStart = 4;
		int multiplier = 1;
		float buildTimeRemaining = 0;
		int count = 1;
		PointF targetPoint = null;
		boolean beamOn = false;
		public MaterializingMount(EnemyShip ship, float dist,
				float angleToBase)
			{
				super(ship, dist, angleToBase);

			}

		public MaterializingMount(EnemyShip ship)
			{
				super(ship);

			}

		EnemyShip target;
		@Override
		public void draw(Canvas canvas)
			{
				if (beamOn && target != null)
					{
						Paint p = Utils.getPaint(Color.rgb(255, 0, 0));
						// Alpha falls as building proceeds; with 1000 armor the build time equals
						// timeToBuild, so alpha drops from 60 to 30.
						p.setAlpha((int)(buildTimeRemaining / timeToBuild * 30 + 30));
						p.setStrokeWidth(10 * PlayGame.viewMultiplier);
						canvas.drawLine(getDrawX(), getDrawY(),
								target.getDrawX(), target.getDrawY(), p);
						// Passes the fraction completed, rising from 0 to 1.
						target.drawMaterialized(
								canvas,
								1 - buildTimeRemaining
										/ getTimeToBuild(), Color.RED);
					}
				super.draw(canvas);
			}

		@Override
		protected Bitmap getBaseImage()
			{
				return getBitmap(R.drawable.e_materia_mount);
			}

		@Override
		public void act(float timePassed)
			{
				super.act(timePassed);
				timeToStart -= timePassed;
				if (timeToStart > 0)
					{

						// During warm-up the rest of act is skipped, including the beamOn reset.
						return;

					}
				beamOn = false;
				// New builds start only while the mount is on screen; a build already running
				// continues.
				if (target == null && !outOfBounds())
					{
						if (targetPoint == null)
							{
								assignTargetPoint();
							}
						// Turns at π/3 per second while seeking the point; building at 651 turns
						// at π per second.
						aimAtTarget(6.2831855f, timePassed*3.1415927f/3, targetPoint, 0.01f);
						if (isAim())
							{
								target = createTarget();
								buildTimeRemaining = getTimeToBuild();
							}
					}
				if (target != null)
					{
						aimAtTarget(6.2831855f, timePassed*3.1415927f, targetPoint, 0.01f);
						beamOn = true;
						// The loop subtracts timePassed multiplier times, so a multiplier of 2
						// halves the build time.
						for(int i = 0; i < multiplier; i++)
						buildTimeRemaining -= timePassed;
						if (buildTimeRemaining <= 0)
							{
								beamOn = false;
								PlayGame.getI().addCharacter(target);
								target = null;
								assignTargetPoint();
							}
					}
			}

		private float getTimeToBuild()
			{
				// Requires target to be set. Armor 500 gives 2 × 500 / 1000 = 1 s.
				return timeToBuild * target.getMaxArmor() / 1000f;
			}
		private EnemyShip createTarget()
			{
				EnemyShip target;
				// count starts at 1, so the builds are 1 Mine, 2 ElectroMine, 3 Mine, 4 BoltShip,
				// and then the cycle repeats.
				if (count % 4 == 0)
					{
						target = new BoltShip(new ArcFromTop(300
								, 1.5707964f, 0));
					}
				else if (count % 2 == 0)
					{
						target = new ElectroMine(new DriftDown(0, 0));
					}
				else
					{
						target = new Mine(new DriftDown(0, 0));

					}
				target.setX(targetPoint.x);
				target.setY(targetPoint.y);
				target.setAngle(1.5707964f);
				target.getDepth();
				count++;
				return target;
			}

		private void assignTargetPoint()
			{
				// x is random in 100..620 and y in 300..600.
				targetPoint = new PointF(Utils.randint(100, 620), Utils
						.randint(300, 600));
			}

		@Override
		public boolean shoot()
			{
				return false;
			}
		public void setMultiplier(int i)
			{
				multiplier = i;
			}

	}
