/*
 * Ayash is a stationary boss (speed 0) armed with a shell-gun mount, a tractor mount and four
 * Kasam mounts. act counts down two timers. shootIfCan spends them to send a TerrorFreighter with
 * Supply AI aimed at this boss and a one-Kometa ambush, then fires the mounts. While isSupplied is
 * true, the Kasam mounts reload faster.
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
import gartalor.spaceforcebase.enemies.EnemyShield;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyTractorMount;
import gartalor.spaceforcebase.enemies.mounts.KasamMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

public class Ayash extends Boss {
	public Ayash(EnemyAI<EnemyShip> initialAI) {
		super(initialAI);
	}

	@Override
	public String getCodeName() {
		return "Ayash";
	}
	
	@Override
	protected int getRewardCoins() {
		return 500;
	}
	
	@Override
	protected void startDeath() {
		super.startDeath();
		Blast.createHugeExp(x - 70, y - 60, 0, 0, 0.3f);
		Blast.createHuge2Exp(x + 85, y - 85, 0, 0, 0.3f);
		Blast.createHugeExp(x + 70, y + 90, 0, 0, 0);
		Blast.createHuge2Exp(x - 90, y + 80, 0, 0, 0.4f);
		Blast.createSmallExp(x + 10, y + 30, 0, 0, 0.15f);
		Blast.createSmallExp(x - 7 , y + 70, 0, 0, 0.25f);
		Blast.createSmallExp(x - 27, y -   50, 0, 0, 0.45f);
		Blast.createHuge2Exp(x + 100, y -   8, 0, 0, 0.5f);
	}

	@Override
	public int getMaxSpeed() {
		return 0;
	}

	@Override
	public int getMaxArmor() {
		return 135000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_ayash;
	}
	
	/**
	 * Times in seconds. The first freighter arrives after 9 s and the first Kometa after 4 s.
	 */
	static float TIME_BETWEEN_SUICIDES = 6.0f;
	static float RELOAD_TIME_REGULAR = 2.5f;
	static float RELOAD_TIME_SUPPLIED = 1.0f;
	static float TIME_BETWEEN_FREIGHTERS = 17.0f;
	float timeToSuicide = 4.0f;
	float timeToFreighter = 9.0f;
	EnemyShield shield;
	
	@Override
	public List<EnemyMount> getMounts() {
		// Each mount is placed by its distance from the boss and an angle in radians converted
		// from degrees.
		return Utils.newList(new EnemyMount[] {
			new ShellGunMountMini(this, 145, (float) Math.toRadians(230.0)),
			new EnemyTractorMount(this, 152, (float) Math.toRadians(50.0)),
			
			new KasamMount(this, 71, (float) Math.toRadians(3.)),
			new KasamMount(this, 81, (float) Math.toRadians(-28.)),
			new KasamMount(this, 25, (float) Math.toRadians(170.)),
			new KasamMount(this, 45, (float) Math.toRadians(-122.))

			});
	}
	
	@Override
	public void act(float deltaTime) {
		// The timers only tick here. Spawning happens in shootIfCan, so nothing comes while it is
		// not called.
		super.act(deltaTime);
		timeToFreighter -= deltaTime;
		timeToSuicide -= deltaTime;
	}
	
	@Override
	protected void actForMount(EnemyMount mnt, float deltaTime) {
		// The shell gun turns at up to π/6 radians per second, and the Kasam mounts below at up to
		// π/4.
		if (mnt instanceof ShellGunMountMini)
			mnt.aimAtTarget((float) Math.PI, (float) (Math.PI / 2 * deltaTime / 3),
				PlayGame.getPlayerShip(), (float) Math.PI / 8);
		if (mnt instanceof KasamMount) {
			mnt.aimAtTarget((float) Math.PI, (float) (Math.PI / 2 * deltaTime / 2),
				PlayGame.getPlayerShip(), (float) Math.PI / 12);
			((KasamMount) mnt).setReloadTime(isSupplied() 
				? RELOAD_TIME_SUPPLIED : RELOAD_TIME_REGULAR); 
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	@Override
	public boolean shootIfCan() {
		if (timeToFreighter < 0) {
			// Later freighters come every 8.5 to 17 s.
			timeToFreighter = Utils.random(TIME_BETWEEN_FREIGHTERS / 2, TIME_BETWEEN_FREIGHTERS);
			// Only rolls above 5 start from the right, so slightly under half do.
			boolean fromRight = Utils.randint(0, 10) > 5;
			int yStart = Utils.randint(50, 300);
			// A freighter from the right starts at x 770 heading π (leftward), otherwise at x -50
			// with angle 0. Its start y is 50 to 300.
			EnemyShip freighter = new TerrorFreighter(new Supply(this, 
				fromRight ? 770 : -50, 
				yStart, fromRight ? (float) Math.PI : 0));
			GameApplication.getGame().addCharacter(freighter);
		}
		if (timeToSuicide < 0) {
			timeToSuicide = TIME_BETWEEN_SUICIDES;
			// An anonymous one-shot order whose only entry, at time 0, ambushes with a single
			// Kometa.
			BattleOrder bo = new BattleOrder() {
				@Override
				public void init() {
					formation.put(0f, boAmbush(new ClassRefFactory(Kometa.class), 1));
				}
			};
			GameApplication.getGame().addCharacter(bo);
		}
		return shootFromMounts();
	}
}
