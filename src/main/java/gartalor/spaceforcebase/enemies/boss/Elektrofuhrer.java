/*
 * A stationary boss that keeps four electric mounts tuned to its supply status and redraws a
 * random web of bolts across its hull every half second. It fires guided rockets one at a time in
 * bursts of four, and calls in freighters, chain mine layers, submarines and a MariaOrsicRegular
 * ship. act counts down the shared timers and handles the bolts and rockets, while shootIfCan
 * reads the freighter and Maria timers, spawns reinforcements and resets those timers. Being
 * supplied thickens the bolt web, lengthens bolt range, raises chain damage and halves the reload
 * wait.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ElectroBolt;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.battleorders.ReichOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.ChainMineLayer;
import gartalor.spaceforcebase.enemies.EnemyShield;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.MariaOrsicRegular;
import gartalor.spaceforcebase.enemies.Submarine;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.ChainBoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;

public class Elektrofuhrer extends Boss {
	
	/**
	 * Intervals are in the same units as the timePassed values subtracted in act.
	 */
	static float TIME_BETWEEN_MARIAS = 12.5f;
	static float TIME_BETWEEN_FREIGHTERS = 18.0f;
	static float TIME_BETWEEN_RELOAD = 9.0f;
	EnemyShield shield;
	
	/**
	 * The first delays are shorter than their intervals, so the first Maria wave comes after 10
	 * instead of 12.5 and the first freighter after 9.
	 */
	float timeToMaria = 10.0f;
	float timeToFreighter = 9.0f;
	/**
	 * Starting at 0.1 makes the first bolt web appear almost at once instead of after a full
	 * BOLT_SWITCH_TIME.
	 */
	float timeToSwitchBolts = 0.1f;
	float BOLT_SWITCH_TIME = 0.5f;
	int rockets = 0;
	/**
	 * With the plain 9.0 reload, the first burst of rockets is loaded after 8.
	 */
	float timeToReload = 8.0f;

	/**
	 * Field initializers have run by the time this body runs, so boltPoints is filled. Every
	 * endpoint is shifted once here, turning image-pixel coordinates into offsets from the ship's
	 * position. Each pair builds its own PointF objects, so repeated coordinates are never shifted
	 * twice.
	 */
	public Elektrofuhrer(EnemyAI<EnemyShip> eai) { super(eai); 
		for(Pair<PointF,PointF> boltPoint : boltPoints) {
			boltPoint.first.offset(-getHeight() / 2, -getWidth() / 2);
			boltPoint.second.offset(-getHeight() / 2, -getWidth() / 2);
		}
	}
	
	/**
	 * Holds the bolts currently added to the game, so the next switch can remove exactly those.
	 */
	private ArrayList<ElectroBolt> bolts = new ArrayList<ElectroBolt>();
	/**
	 * In each pair, first becomes the bolt's origin offset and second its target point, both in
	 * image pixels before the constructor shifts them.
	 */
	private List<Pair<PointF,PointF>> boltPoints = Utils.newList(
			new Pair<PointF, PointF>(new PointF(180,9), new PointF(217,52)),
			new Pair<PointF, PointF>(new PointF(204,197), new PointF(217,52)),
			new Pair<PointF, PointF>(new PointF(204,197), new PointF(136,281)),
			new Pair<PointF, PointF>(new PointF(83,281), new PointF(136,281)),
			new Pair<PointF, PointF>(new PointF(83,281), new PointF(16,198)),
			new Pair<PointF, PointF>(new PointF(5,50), new PointF(16,198)),
			new Pair<PointF, PointF>(new PointF(45,9), new PointF(5,50)),
			new Pair<PointF, PointF>(new PointF(45,9), new PointF(180,9)),
			new Pair<PointF, PointF>(new PointF(43,10), new PointF(190,90)),
			new Pair<PointF, PointF>(new PointF(45,10), new PointF(213,90)),
			new Pair<PointF, PointF>(new PointF(75,10), new PointF(215,64)),
			new Pair<PointF, PointF>(new PointF(115,10), new PointF(111,43)),
			new Pair<PointF, PointF>(new PointF(31,117), new PointF(43,112)),
			new Pair<PointF, PointF>(new PointF(84,127), new PointF(43,112)),
			new Pair<PointF, PointF>(new PointF(133,127), new PointF(175,112)),
			new Pair<PointF, PointF>(new PointF(190,118), new PointF(175,112)),
			new Pair<PointF, PointF>(new PointF(35,142), new PointF(83,142)),
			new Pair<PointF, PointF>(new PointF(137,142), new PointF(185,142)),
			new Pair<PointF, PointF>(new PointF(86,188), new PointF(105,144)),
			new Pair<PointF, PointF>(new PointF(133,188), new PointF(115,145)),
			new Pair<PointF, PointF>(new PointF(75,201), new PointF(106,209)),
			new Pair<PointF, PointF>(new PointF(145,201), new PointF(115,209)),
			new Pair<PointF, PointF>(new PointF(83,249), new PointF(110,245)),
			new Pair<PointF, PointF>(new PointF(137,248), new PointF(110,245)),
			new Pair<PointF, PointF>(new PointF(98,209), new PointF(93,233)),
			new Pair<PointF, PointF>(new PointF(107,217), new PointF(105,235)),
			new Pair<PointF, PointF>(new PointF(115,210), new PointF(118,234)),
			new Pair<PointF, PointF>(new PointF(122,208), new PointF(129,231))
	);

	@Override
	public List<EnemyMount> getMounts() {
		// Two mirrored pairs: short-range BoltMounts at plus and minus 30 degrees, and
		// ChainBoltMounts at plus and minus 91 degrees limited by setMinY(400).
		return Utils.newList(
				new BoltMount(this, 145, (float)Math.toRadians(30), 230, 25),
				new BoltMount(this, 145, (float)Math.toRadians(-30), 230, 25),
				new ChainBoltMount(this, 50, (float)Math.toRadians(91), 900, 25).setMinY(400),
				new ChainBoltMount(this, 50, (float)Math.toRadians(-91), 900, 25).setMinY(400)
		);
	}

	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		// Values are set again on every call, so when supply ends the bolt range drops from 270
		// back to 200 and chain damage from 550 to 400.
		if(m instanceof BoltMount) {
			((BoltMount)m).setMaxDist(isSupplied() ? 270: 200);
		}
		if(m instanceof ChainBoltMount) {
			((ChainBoltMount)m).setDamage(isSupplied() ? 550 : 400);
		}
	}
	
	@Override
	public String getCodeName() { return "ElekroFuhrer - 4"; }

	@Override
	protected int getRewardCoins() { return 1350; }
	
	@Override
	protected void startDeath() {
		super.startDeath();
		Blast.createHugeExp(x - 90, y - 120, 0, 0, 0.2f);
		Blast.createHuge2Exp(x + 85, y - 85, 0, 0, 0.3f);
		Blast.createHugeExp(x + 85, y - 115, 0, 0, 0);
		Blast.createHuge2Exp(x - 90, y + 80, 0, 0, 0.4f);
		Blast.createHuge2Exp(x - 90, y + 125, 0, 0, 0.25f);
		Blast.createHugeExp(x + 85, y + 125, 0, 0, 0.1f);
		Blast.createSmallExp(x+10, y+30, 0, 0, 0.15f);
		Blast.createSmallExp(x-7, y+70, 0, 0, 0.25f);
		Blast.createSmallExp(x-27, y-50, 0, 0, 0.45f);
		Blast.createHuge2Exp(x+100, y-8, 0, 0, 0.5f);
	}

	@Override
	public int getMaxSpeed() {
		return 0; //NOT MOVABLE BY DEFAULT
	}

	@Override
	public int getMaxArmor() {
		return 380000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_eletrofuhrer;
	}
	
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToFreighter -= timePassed;
		timeToMaria -= timePassed;
		timeToSwitchBolts -= timePassed;
		timeToReload -= timePassed;
		
		// The second subtraction doubles the countdown rate, so a supplied boss reloads after 4.5
		// of a 9.0 interval.
		if(isSupplied()) {
			timeToReload -= timePassed;
		}
		
		// All old bolts are removed before new ones are made, so only one web exists at a time and
		// none pile up in the game.
		if(timeToSwitchBolts < 0) {
			timeToSwitchBolts = BOLT_SWITCH_TIME;
			
			for(ElectroBolt bolt : bolts) {
				bolt.removeSelf();
			}
			bolts.clear();
			
			for(Pair<PointF,PointF> boltPoint : boltPoints) {
				// Each segment is drawn independently, with a chance of roughly 70 percent when
				// supplied and 30 percent otherwise, so the web changes shape on every switch.
				if(Utils.randint(0, 100) < (isSupplied() ? 70: 30)) {
					ElectroBolt newBolt = new ElectroBolt(this, this, boltPoint.second, null, Color.rgb(230, 220, 255));
					newBolt.setOriginOffset(boltPoint.first);
					newBolt.setMaxOffset(8);
					newBolt.setMaxWidth(3);
					newBolt.setMinWidth(1);
					newBolt.resetBetweens();
					
					bolts.add(newBolt);
					PlayGame.getI().addCharacter(newBolt);
				}
			}
			
			// Only one rocket leaves per bolt switch, so a burst of four is spread over about 2 at
			// 0.5 spacing.
			if(rockets > 0) {
				rockets--;
				EnemyGuided exploder = new EnemyGuided(x, y + 95, (float)(Math.PI / 2), 3, 3);
				GameApplication.getGame().addCharacter(exploder);
			}
		}
		
		if(timeToReload < 0) {
			// rockets is set to 4, not increased, so leftover rockets are dropped; with a 9.0
			// reload each burst ends long before the next one.
			timeToReload = TIME_BETWEEN_RELOAD;
			rockets = 4;
		}
		
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public boolean shootIfCan() {
		if(timeToFreighter < 0) {
			// The next freighter comes after a random delay between 9 and 18.
			timeToFreighter = Utils.random(TIME_BETWEEN_FREIGHTERS / 2, TIME_BETWEEN_FREIGHTERS);
			// Picks a side: a freighter from the right starts at x 770 heading pi, leftward; one
			// from the left starts at -50 heading 0.
			boolean right = Utils.randint(0, 10) > 5;
			
			int start = Utils.randint(50,300);
			
			EnemyShip freighter = new TerrorFreighter(new Supply(this,
					right ? 770 : -50, start, 
					right ? (float)Math.PI : 0));
			GameApplication.getGame().addCharacter(freighter);
			
			// Every freighter arrives together with a single ChainMineLayer ambush.
			GameApplication.getGame().addCharacter(
					BattleOrder.boAmbush(new ClassRefFactory(ChainMineLayer.class), 1)
			);
			
		}
		if(timeToMaria < 0) {
			timeToMaria = TIME_BETWEEN_MARIAS;
			GameApplication.getGame().addCharacter(
					ReichOrder.boLineShootAndRun(
							new ClassRefFactory(Submarine.class), 2, 3, 500, 0));
			
			GameApplication.getGame().addCharacter(
					new MariaOrsicRegular(new OverpassPoint(300)));
		}
		// Returns true whether or not anything was spawned.
		return true;
	}
	

	@Override
	public void supply(EnemyShip supplier) {
		super.supply(supplier);
	}

	@Override
	public boolean grounding() {
		return true;
	}

}
