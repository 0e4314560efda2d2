/*
 * Stationary boss that fires from three mounts: a materializing mount and two guided-shot mounts
 * at distance 75, 80 degrees to either side. actForMount tunes each mount every frame. shootIfCan
 * adds two timed spawns on top of shootFromMounts: a TerrorFreighter that supplies this boss, and
 * a tractor ship paired with a line of PlasmaShip2.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.PlasmaShip2;
import gartalor.spaceforcebase.enemies.TractorShip;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;
import gartalor.spaceforcebase.enemies.mounts.MaterializingMount;

public class Tufaili extends Boss {

	/**
	 * First freighter after 9 s, then one every 13 s.
	 */
	float timeToFreighter = 9;
	static float TIME_BETWEEN_FREIGHTERS = 13;
	
	/**
	 * First tractor wave after 10 s.
	 */
	float timeToTractor = 10;
	static float TIME_BETWEEN_TRACTORS = 9;

	public Tufaili(EnemyAI<EnemyShip> ai) {
		super(ai);
	}
	
	/**
	 * Builds new mount objects on every call.
	 */
	@Override
	public List<EnemyMount> getMounts(){
		return Utils.newList(new EnemyMount[]{
				new MaterializingMount(this, -10, 0),
				new GuidedMount(this, 75, (float) Math.toRadians(   80)),
				new GuidedMount(this, 75, (float) Math.toRadians(  -80))
				});
	}
	
	/**
	 * Called for each mount with the frame time; supply raises the materializing multiplier from 2
	 * to 4.
	 */
	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		if(m instanceof MaterializingMount){
			((MaterializingMount)m).setMultiplier(isSupplied() ? 4 : 2);
		}
		if(m instanceof GuidedMount){
			// Guided mounts aim at the player from base angle pi/2. The step argument grows with
			// frame time at pi/4 per second, about 0.079 for a 0.1 s frame, and the last argument
			// is pi/6 (30 degrees).
			m.aimAtTarget(1.5707964f, timePassed*1.5707964f/2, PlayGame.getPlayerShip(), 0.5235988f);
		}
	}

	
	@Override
	public String getCodeName() {
		return "Sheikh Tufaili";
	}

	@Override
	protected int getRewardCoins() {
		return 650;
	}

	@Override
	protected void startDeath()	 {
		super.startDeath();
		Blast.createHugeExp(x, y-25, 0, 0);
		Blast.createHugeExp(x+30, y+20, 0, 0, 0.3f);
		Blast.createHuge2Exp(x-40, y-10, 0, 0, 0.4f);
		Blast.createSmallExp(x+40, y+20, 0, 0, 0.15f);
		Blast.createSmallExp(x-7, y+20, 0, 0, 0.25f);
		Blast.createSmallExp(x-27, y-20, 0, 0, 0.45f);
	}
	
	@Override
	public int getMaxSpeed() {
		return 0;
	}
	@Override
	public int getMaxArmor() {
		return 120000;
	}
	@Override
	public int getImageResource() {
		return R.drawable.eb_tufaili;
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToFreighter -= timePassed;
		timeToTractor -= timePassed;
		if(isSupplied()){
		}
	}
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	@Override
	public boolean shootIfCan() {
		
		if(timeToFreighter < 0){
			timeToFreighter = TIME_BETWEEN_FREIGHTERS;
			// Values above 5 choose the right edge, where the freighter starts at x 770 heading
			// pi; otherwise it starts at x -50 heading 0. Its height is 100 to 500, a narrower
			// band than Saladin's.
			boolean right = Utils.randint(0,10) > 5;
			int start = Utils.randint(100, 500);
			EnemyShip freighter = new TerrorFreighter(
								new Supply(this, 
										right ? 770 : -50 ,
										start,
										right ? 3.1415927f : 0)  );
			GameApplication.getGame().addCharacter(freighter);
		}
		
		if(timeToTractor <0){
			// A randint(-2, 2) jitter around the 9 s interval stops tractor waves from arriving on
			// a fixed beat.
			timeToTractor = TIME_BETWEEN_TRACTORS + Utils.randint(-2, 2);
			GameApplication.getGame().addCharacter(
					new TractorShip(new OverpassPoint(BattleOrder.randInWidth(100))));
			GameApplication.getGame().addCharacter(BattleOrder.boLineSeekAndRun(new ClassRefFactory(PlasmaShip2.class), 1, 2, 500));
		}
		
		// The mounts' firing result becomes this method's result; the timed spawns above do not
		// affect it.
		return shootFromMounts();
	}
	
	@Override
	public int getDepth() {
		return 33;
	}
}
