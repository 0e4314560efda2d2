/*
 * Picks a nearby friendly ship and charges it with energy through a pulsing beam. When ready()
 * allows it, shoot() scans every ENEMY-collision character and keeps the nearest eligible
 * Hypnotizable ship within range. It gives that ship a Hypnotized AI bound to this mount's ship.
 * act() then turns toward the target and adds energy each tick until Hypnotized.shipReady reports
 * it done or the target starts leaving. drawReal shows the beam only on ticks where act actually
 * charged.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Pulse;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.Hypnotized;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;

public class HypnoMount extends EnemyMount
	{

		public HypnoMount(EnemyShip ship)
			{
				this(ship, 0, 0);
			}

		public HypnoMount(EnemyShip ship, float dist,
				float angleToBase)
			{
				super(ship, dist, angleToBase);
				// Field initializers run after super() returns, so beamPulse already exists here;
				// drawReal reads its value to animate the beam.
				addPulse(beamPulse);
				
			}

		EnemyShip toCharge;
		boolean beamOn = false;
		int range = 300;
		float SEEK_INTERVAL = 0.9f;
		float toSeek = SEEK_INTERVAL;
		int color = Color.rgb(95, 48, 79);
		Pulse beamPulse = new Pulse(0.5f, 1, .35f);

		@Override
		protected Bitmap getBaseImage()
			{
				return getBitmap(R.drawable.e_hypno_mount);
			}

		@Override
		public void drawReal(Canvas canvas)
			{
				if (toCharge != null && beamOn)
					{
						Paint paint = Utils.getPaint(color);
						// Alpha is 25 plus 50 times the pulse value, and the width shrinks as the
						// value rises; a value of 0.5 gives alpha 50 and width 11 before view
						// scaling.
						paint.setAlpha((int)(25 + 50*beamPulse.getValue()));
						paint.setStrokeWidth((7 + 8*(1-beamPulse.getValue())) * PlayGame.viewMultiplier);
						canvas.drawLine(getDrawX(), getDrawY(),
								toCharge.getDrawX(),
								toCharge.getDrawY(), paint);
					}
				super.drawReal(canvas);
			}

		@Override
		public void act(float timePassed)
			{
				super.act(timePassed);
				toSeek -= timePassed;
				// Reset every tick so the beam is drawn only on ticks that add energy below.
				beamOn = false;
				if (toCharge != null && toCharge.leaving())
					{
						toCharge = null;
					}
				if (toCharge != null)
					{
						aimAtTarget(6.2831855f, getRotateSpeed() * timePassed,
								toCharge);
						// isAim always returns true in this class, so charging starts on the same
						// tick the target is chosen.
						if (isAim())
							{
								if (!Hypnotized.shipReady(toCharge))
									{
										// Energy grows by 2 per second of timePassed; a 0.5 s tick
										// adds 1.
										toCharge.addEnergy(2 * timePassed);
										beamOn = true;
									}
								else
									{
										// Releasing the target lets the next shoot() search again.
										toCharge = null;
									}
							}
					}
			}
		@Override
		public boolean shoot()
			{
				if (toCharge == null)
					{
						// Restarting the timer on every search limits scans to one per 0.9 s, even
						// when nothing qualifies.
						toSeek = SEEK_INTERVAL;
						List < GameCharacter > withCollisionType = PlayGame
								.getI().getWithCollisionType(ENEMY);
						for (GameCharacter gameCharacter : withCollisionType)
							{
								EnemyShip targetShip = (EnemyShip) gameCharacter;
								// Starting from null, the first eligible ship is taken, and after
								// that only a strictly closer one replaces it.
								if (isMoreWorthy(targetShip, toCharge))
									{
										toCharge = targetShip;
									}
							}
						if (toCharge != null)
							{
								// The Hypnotized AI also makes isMoreWorthy skip this ship in
								// later scans.
								toCharge.setAi(new Hypnotized((EnemyShip) getShip()));
								return true;
							}
					}
				// Also reached while a target is already held.
				return false;
			}

		private boolean isMoreWorthy(EnemyShip targetShip,
				EnemyShip old)
			{
				boolean b = false;
				if (getShip() != targetShip && !targetShip.leaving()
						&& !targetShip.outOfBounds()
						&& targetShip instanceof Hypnotizable
						&& !(targetShip.getAi() instanceof Hypnotized))
					{
						// Written as not-greater-than, so a ship exactly 300 away still qualifies.
						if (!(distTo(targetShip) > range))
							{
								if (old == null)
									{
										b = true;
									}
								else if (distTo(old) > distTo(targetShip))
									{
										b = true;
									}
							}
					}
				return b;
			}

		@Override
		public boolean ready()
			{
				return toSeek < 0;
			}

		@Override
		public float getRotateSpeed()
			{
				// Equal to 1.25π; act scales it by timePassed.
				return 3.926991f;
			}
		@Override
		public boolean isAim()
			{
				return true;
			}
		public EnemyShip getTarget()
			{
				return toCharge;
			}

	}
