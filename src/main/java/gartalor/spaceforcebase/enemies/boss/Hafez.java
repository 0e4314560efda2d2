/*
 * A stationary boss armed with a laser, two bolt mounts and two Katusha launchers. actForMount
 * steers the laser and launchers toward the player and sets bolt range by supply status, while act
 * only counts down the wave timers. shootIfCan uses those timers to send RegularFreighters and
 * KometaCommando ambushes, then fires through shootFromMounts.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.KometaCommando;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.KatushaMount;

public class Hafez extends Boss {
	
	static float TIME_BETWEEN_KOMETA = 15.0f;
	static float TIME_BETWEEN_FREIGHTERS = 13.0f;
	
	/**
	 * The first Kometa wave comes after 10 instead of 15, and the first freighter after 9 instead
	 * of 13.
	 */
	float timeToKometas = 10.0f;
	float timeToFreighter = 9.0f;
	
	public Hafez(EnemyAI<EnemyShip> eai) { super(eai); }

	@Override
	public List<EnemyMount> getMounts() {
		return Utils.newList(
				new HafezLaser(this, 0, 0),
				new BoltMount(this, 70, (float)Math.toRadians(100), 230, 25),
				new BoltMount(this, 70, (float)Math.toRadians(-100), 230, 25),
				new KatushaMount(this, 80, (float)Math.toRadians(-50)).setReloadTime(7.5f),
				new KatushaMount(this, 80, (float)Math.toRadians(50)).setReloadTime(7.5f)
		);
	}

	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		if(m instanceof HafezLaser) {
			// The laser's turn rate depends on supply: pi/2/10, about 9 degrees per unit of time,
			// normally and pi/2/3, 30 degrees, when supplied.
			m.aimAtTarget((float)(Math.PI / 4), isSupplied() ? timePassed * (float)(Math.PI / 2) / 3f: timePassed * (float)(Math.PI / 2) / 10f,
					PlayGame.getPlayerShip(), (float)(Math.PI / 6));
		}
		if(m instanceof KatushaMount) {

			// Katushas turn at pi/4, 45 degrees per unit of time, whether supplied or not.
			m.aimAtTarget((float)(Math.PI / 2), timePassed * (float)(Math.PI / 2) / 2f,
					PlayGame.getPlayerShip(), (float)(Math.PI / 6));
		}
		if(m instanceof BoltMount) {
			((BoltMount)m).setMaxDist(isSupplied() ? 300: 200);
		}
	}
	
	@Override
	public String getCodeName() { return "Hafez"; }

	@Override
	protected int getRewardCoins() { return 700; }
	
	@Override
	protected void startDeath() {
		super.startDeath();
		Blast.createHugeExp(x, y - 25, 0, 0);
		Blast.createHugeExp(x + 30, y + 50, 0, 0, 0.3f);
		Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
		
		Blast.createSmallExp(x+40, y+20, 0, 0, 0.15f);
		Blast.createSmallExp(x-7, y+20, 0, 0, 0.25f);
		Blast.createSmallExp(x-27, y-20, 0, 0, 0.45f);
	}

	@Override
	public int getMaxSpeed() {
		return 0; //NOT MOVABLE BY DEFAULT
	}

	@Override
	public int getMaxArmor() {
		return 100000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_hafez;
	}
	
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToFreighter -= timePassed;
		timeToKometas -= timePassed;
		
		if(isSupplied()) {
			
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public boolean shootIfCan() {
		if(timeToFreighter < 0) {
			timeToFreighter = TIME_BETWEEN_FREIGHTERS;
			boolean right = Utils.randint(0, 10) > 5;
			
			// Freighters enter at a random height between 100 and 800, from x 770 heading pi or
			// from x -50 heading 0.
			int start = Utils.randint(100,800);
			
			EnemyShip freighter = new RegularFreighter(new Supply(this,
					right ? 770 : -50, start, 
					right ? (float)Math.PI : 0));
			GameApplication.getGame().addCharacter(freighter);
		}
		if(timeToKometas < 0) {
			timeToKometas = TIME_BETWEEN_KOMETA;
			// Each wave is one KometaCommando ambush, with counts 1 and 2 passed to boAmbush.
			GameApplication.getGame().addCharacter(
					BattleOrder.boAmbush(new ClassRefFactory(KometaCommando.class),1, 2)
					);
		}
		// The result comes from the mounts rather than being always true.
		return shootFromMounts();	
	}
	

	@Override
	public boolean grounding() {
		return true;
	}

}
