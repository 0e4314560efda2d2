/*
 * Each plane is built in shootIfCan at the boss's position and parked at speed 0 in currPlanes.
 * act accelerates the parked planes and hands each one to the game once it reaches its max speed.
 * Until then, draw paints them itself, above the hull and under the cabin overlay. Only the pair
 * of mounts on the side chosen by the heading aims. Being supplied speeds up launches, shortens
 * plasma reloads and adds armor. startComing sends a freighter with an escorting battlecruiser,
 * both heading opposite to the boss.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.CoverFromPlayer;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.SeekPlayerAndRun;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.ai.boss.ComeAndGoAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.Battlecruiser;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Ho229;
import gartalor.spaceforcebase.enemies.Hs432;
import gartalor.spaceforcebase.enemies.freighter.ReichFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

/**
 * Carrier boss with four plasma mounts which launches planes.
 */
public class Zepelin extends Boss implements CanComeAndGo {
	
	float TIME_BETWEEN_PLANES = 0.9f;
	float timeToPlane = TIME_BETWEEN_PLANES;
	List<EnemyShip> currPlanes = new ArrayList<EnemyShip>();
	/**
	 * Because act doubles max speed before dividing by this, a plane reaches full speed in half
	 * this time.
	 */
	final float TIME_TO_LAUNCH = 1.1f;
	/**
	 * This holds the plane released in the latest act, so the next draw paints it once more and
	 * then clears it.
	 */
	EnemyShip lastPlane;
	/**
	 * This picks the next plane type. After each launch there is about a 20% chance it flips.
	 */
	boolean ho = true;
	
	PlasmaMount right1;
	PlasmaMount left1;
	PlasmaMount right2;
	PlasmaMount left2;

	public Zepelin(EnemyAI<EnemyShip> ai) {
		super(ai);
	}
	
	@Override
	public List<EnemyMount> getMounts() {
		// The mounts are rebuilt and stored in the fields on every call, so actForMount's identity
		// checks only match mounts from the latest list.
		right1 = new PlasmaMount(this, 158, (float) Math.toRadians(-18));
		left1 = new PlasmaMount(this, 158, (float) Math.toRadians(18));
		right2 = new PlasmaMount(this, 147, (float) Math.toRadians(-163));
		left2 = new PlasmaMount(this, 147, (float) Math.toRadians(163));
		right1.setDuration(4);
		right2.setDuration(4);
		left1.setDuration(4);
		left2.setDuration(4);
		return Utils.newList(right1, left1, right2, left2);
	}

	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		// The mounts of the other side get setAim(false) on every call, for every mount. The
		// aiming pair turns at π/4 per second and reloads in 4 s, or 3 s when supplied.
		if(angle > (float) (Math.PI / 2) && angle < (float) (Math.PI / 2) * 3) {//right side
			if(m == right1 || m == right2) {
				m.aimAtTarget((float) (Math.PI * 2), (float) (Math.PI / 2) * timePassed / 2, 
						PlayGame.getPlayerShip(), (float) (Math.PI / 6));
				((PlasmaMount) m).setReloadTime(!isSupplied() ? 4 : 3);//in sec
			}
			left1.setAim(false);
			left2.setAim(false);
		} else {
			if(m == left1|| m == left2) {//left
				m.aimAtTarget((float) (Math.PI * 2), (float) (Math.PI / 2) * timePassed / 2, 
						PlayGame.getPlayerShip(), (float) (Math.PI / 6));
				((PlasmaMount) m).setReloadTime(!isSupplied() ? 4 : 3);//in sec
			}
			right1.setAim(false);
			right2.setAim(false);
		}
	}

	@Override
	public String getCodeName() {
		return "Graf Zeppelin";
	}

	@Override
	protected int getRewardCoins() {
		return 1100;
	}

	@Override
	protected void startDeath() {
		super.startDeath();
		// The blast offsets are fixed around x and y whatever the heading, have no velocity, and
		// are staggered by their last argument.
		Blast.createHugeExp(x, y - 25, 0, 0);
		Blast.createHugeExp(x + 30, y + 50, 0, 0, 0.3f);
		Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
		Blast.createHugeExp(x + 140, y + 20, 0, 0, 0.25f);
		Blast.createHugeExp(x - 130, y - 30, 0, 0, 0.15f);
		Blast.createSmallExp(x + 40, y + 20, 0, 0, 0.15f);
		Blast.createSmallExp(x - 7, y + 20, 0, 0, 0.25f);
		Blast.createSmallExp(x - 27, y - 20, 0, 0, 0.45f);
	}

	@Override
	public int getMaxSpeed() {
		return 140;
	}

	@Override
	public int getMaxArmor() {
		return 230000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_zeppelin_base;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		//planes
		Iterator<EnemyShip> it = currPlanes.iterator();
		while(it.hasNext()) {
			EnemyShip es = it.next();
			// With a max speed of 200, grow is 400/1.1 ≈ 364 per second, so a plane at 0 reaches
			// 200 in about 0.55 s.
			float grow = ((float)es.getMaxSpeed() * 2) / TIME_TO_LAUNCH;
			es.setSpeed(es.getSpeed() + (grow * timePassed));
			// The plane is moved here because it is only added to the game once released.
			es.flyByAngle(es.getSpeed(), timePassed);
			if(es.getSpeed() >= es.getMaxSpeed()) {
				es.setSpeed(es.getMaxSpeed());
				// Removing through the iterator keeps the loop valid while currPlanes shrinks.
				it.remove();
				lastPlane = es;
				PlayGame.getI().addCharacter(es);
			}
		}
		
		// When supplied, the timer runs 1.25 times as fast, so the 0.9 s gap becomes 0.72 s.
		timeToPlane -= timePassed;
		if(isSupplied())
			timeToPlane -= timePassed / 4;
	}

	@Override
	public void draw(Canvas canvas) {
		// The engine flame is drawn 190 behind the center before the hull, so the hull covers its
		// front.
		if(ai instanceof ComeAndGoAI)
			if(((ComeAndGoAI)ai).isAccelerating()){
				Bitmap engineFire = getBitmap(R.drawable.eb_zeppelin_fire);
				drawAccesoir(canvas, engineFire, -190, 0);
			}
		super.draw(canvas);

		//draw planes
		for(EnemyShip ship : currPlanes) {
			ship.draw(canvas);
		}
		//draw the plane that just launched once more so it is on top
		if(lastPlane != null) {
			lastPlane.draw(canvas);
			lastPlane = null;
		}

		// The cabin is drawn last so it sits over the hull and the parked planes. Its image shows
		// whether the boss is supplied.
		Bitmap cabin = isSupplied() ? getBitmap(R.drawable.eb_zeppelin_cabin_supplied)
				: getBitmap(R.drawable.eb_zeppelin_cabin);
		Utils.drawRotate(getDrawX() - getDrawWidth() / 2,
				getDrawY() - getDrawHeight() / 2,
				getDrawWidth(),
				getDrawHeight(),
				getAngle() + this.drawAngle, canvas, cabin);
	}

	@Override
	public boolean shootIfCan() {
		if(timeToPlane < 0) {
			EnemyShip plane;
			if(ho) {
				plane = new Ho229(new OverpassPoint(400).setFleeAfterShot(6));
			} else {
				plane = new Hs432(new SeekPlayerAndRun(400, 7, 700));
			}
			if(Utils.randint(0, 100) < 20)
				ho = !ho;
			// The plane copies the boss position and heading, is shifted 15 backwards, and stops
			// so that act can accelerate it from rest.
			plane.setX(getX());
			plane.setY(getY());
			plane.setAngle(this.getAngle());
			plane.flyByAngle(-15, 1);
			plane.setSpeed(0);
			currPlanes.add(plane);
			// The timer is only reset here, so launches need shootIfCan to be called.
			timeToPlane = TIME_BETWEEN_PLANES;
		}
		return shootFromMounts();
	}

	@Override
	public boolean grounding() {
		return true;
	}

	@Override
	public void startComing() {
		// This is true only when angle is exactly 0. It puts the freighter at x 770 and its escort
		// at 820, and otherwise at −50 and −100.
		boolean left = angle == 0;
		int cargoStartY = Utils.randint(300, 500);
		EnemyShip cargo = new ReichFreighter(
				new Supply(this, left ? 770f : -50f, 
						cargoStartY, 
						Utils.fixAngle(angle + (float) Math.PI)
						));
		GameApplication.getGame().addCharacter(cargo);
		
		// The escort starts 80 lower than the freighter and covers it, with an overpass AI set as
		// its backup.
		CoverFromPlayer ai = new CoverFromPlayer(left ? 820f : -100f, cargoStartY + 80, Utils.fixAngle(angle + (float) Math.PI), cargo);
		ai.setBackupAi(new OverpassPoint(0).setFleeAfterShot(6));
		EnemyShip battlecruiser = new Battlecruiser(ai, ShellGunMountMini.class);
		GameApplication.getGame().addCharacter(battlecruiser);
	}

	@Override
	public void supply(EnemyShip supplier) {
		super.supply(supplier);
		// On top of the base supply handling, each delivery adds 15000 armor against a maximum of
		// 230000.
		this.addArmor(15000);
	}
}
