/*
 * Algol is a boss that orbits a black hole around itself, fires big plasma shots at the player and
 * spawns escorts. On the first act it creates the BlackHole. Each later frame moves the hole
 * around the boss, grows or shrinks its radius, and counts down the reload and spawn timers. Heavy
 * hits can also drop trap boxes or bonuses through reduceArmor. grounding reports whether the hole
 * has grown past its orbit distance.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.AlgolMini;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Mig;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaBig;
import gartalor.spaceforcebase.enemyshots.TrapBox;

public class Algol extends Boss {
	public Algol(EnemyAI<EnemyShip> initialAI) {
		super(initialAI);
	}

	@Override
	public String getCodeName() {
		return "Algol";
	}
	
	@Override
	protected int getRewardCoins() {
		return 1150;
	}
	
	@Override
	protected void startDeath() {
		super.startDeath();
		// Some blasts start at once and the rest after short delays of up to 0.45 s, so the
		// explosion spreads out over time.
		Blast.createHugeExp(x     , y - 25, 0, 0   );
		Blast.createHugeExp(x + 45, y + 15, 0, 0, 0.3f);
		Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
		Blast.createHuge2Exp(x - 10, y - 45, 0, 0, 0.4f);
		Blast.createHugeExp(x + 10, y + 30, 0, 0, 0.2f);
		Blast.createSmallExp(x + 40, y + 20, 0, 0, 0.15f);
		Blast.createSmallExp(x - 7 , y + 20, 0, 0, 0.25f);
		Blast.createSmallExp(x - 27, y -   20, 0, 0, 0.45f);
	}

	@Override
	public int getMaxSpeed() {
		return 240;
	}

	@Override
	public int getMaxArmor() {
		return 85000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_algol;
	}
	
	@Override
	protected boolean flyingByAngle() {
		return true;
	}
	
	@Override
	public float getRotateSpeed() {
		return (float) Math.PI * 0.9f;
	}
	
	
	/**
	 * The radius limits, the growth rate in units per second, the orbit distance and the timers in
	 * seconds that drive act.
	 */
	static final int BLACK_HOLE_MAX = 135;
	static final int BLACK_HOLE_GROWTH = 9;
	static final int DIST_TO_BLACK_HOLE = 80;
	static final float MINI_TIME = 4.5f;
	static final float RELOAD_TIME = 1.1f;
	
	BlackHole blackHole;
	/**
	 * The first plasma shot comes after 2 s and the first escort wave after 3 s. After that they
	 * repeat every RELOAD_TIME and MINI_TIME.
	 */
	float timeToReload = 2;
	float timeToMini = 3;
	float angleToBlackHole = 0;
	boolean blackHoleBig = true;
	boolean blackHoleGrow = true;
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		// Spins the drawn sprite at π radians per second, apart from the heading it flies by.
		drawAngle += (float) Math.PI * deltaTime;
		
		// The hole is made lazily on the first frame, at radius 5. Later methods such as grounding
		// read blackHole, so they rely on act having run once.
		if (blackHole == null) {
			blackHole = new BlackHole(x, y);
			blackHole.setHoleRadius(5);
			PlayGame.getI().addCharacter(blackHole);
		}
		
		// The hole circles at 0.8π radians per second, one full orbit every 2.5 s. It is reset
		// onto the boss each frame and then moved DIST_TO_BLACK_HOLE along that angle.
		angleToBlackHole += 0.8f * deltaTime * (float) Math.PI;
		blackHole.setX(x);
		blackHole.setY(y);
		blackHole.fly(DIST_TO_BLACK_HOLE, angleToBlackHole);
		
		// With blackHoleBig true, the radius grows at 9 per second until it passes 135, then
		// shrinks until it drops under 40.5, then grows again. From 5 it takes about 14.4 s to
		// first reach 135. Each later swing takes about 10.5 s.
		if (blackHole.getHoleRadius() > 1 && (!blackHoleBig || !blackHoleGrow)) {
			if (blackHole.getHoleRadius() > 1)
				blackHole.setHoleRadius(blackHole.getHoleRadius() 
					- deltaTime * BLACK_HOLE_GROWTH);
			if (blackHole.getHoleRadius() < 40.5 && blackHoleBig)
				blackHoleGrow = true;
		} else if (blackHoleGrow) {
			blackHole.setHoleRadius(blackHole.getHoleRadius() + deltaTime * BLACK_HOLE_GROWTH);
			if (blackHole.getHoleRadius() > BLACK_HOLE_MAX && blackHoleBig)
				blackHoleGrow = false;
		}
		timeToReload -= deltaTime;
		if (timeToReload < 0) {
			timeToReload = RELOAD_TIME;
			GameApplication.getGame().addCharacter(new EnemyPlasmaBig(x, y, getAngleToPlayer(), 5));
		}
		
		timeToMini -= deltaTime;
		// Each wave adds one Mig and three AlgolMini launched from the boss at random angles.
		if (timeToMini < 0) {
			timeToMini = MINI_TIME;

			GameApplication.getGame().addCharacter(new Mig(new OverpassPoint(BattleOrder.randInWidth(140))));
			for (int i = 0; i < 3; i++) {
				AlgolMini alg = new AlgolMini(new SeekPlayer(100));
				alg.setX(x); alg.setY(y);
				alg.setAngle(Utils.randAngle());
				alg.flyByAngle(1, 15);
				GameApplication.getGame().addCharacter(alg);
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	@Override
	public boolean shootIfCan() {
		return true;
	}
	
	@Override
	public boolean stopStars() {
		return false;
	}
	
	@Override
	public void reduceArmor(float damage) {
		super.reduceArmor(damage);
		// Roll 0..12142 (85000 / 7). A 1214-damage hit drops something about one time in ten, and
		// any hit of 12142 or more always does.
		if (Utils.randint(0, getMaxArmor() / 7) < damage) {
			if (Utils.coinFlip())
				PlayGame.getI().addCharacter(new TrapBox(x, y));
			else {
				int luck = Utils.randint(0, 1000);
				// The six weights sum to 1000, matching the 0..1000 luck roll.
				luck = bonusChance(luck, new BonusCoins2(), 120);
				luck = bonusChance(luck, new BonusRepair(), 30);
				luck = bonusChance(luck, new BonusEffect(Effect.ROCKET), 225);
				luck = bonusChance(luck, new BonusEffect(Effect.PLASMA), 200);
				luck = bonusChance(luck, new BonusEffect(Effect.LASER), 225);
				bonusChance(luck, new BonusEffect(Effect.FLAME), 200);
			}
		}
	}
	
	@Override
	public boolean grounding() {
		// True once the radius passes 81, which the growing hole reaches about 8.4 s after it is
		// made.
		return blackHole.getHoleRadius() > DIST_TO_BLACK_HOLE + 1;
	}
}
