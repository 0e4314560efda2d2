/*
 * Runs a boss ship that has two shell gun mounts, two mirrored bolt mounts and two timed attacks
 * of its own. act counts down both attack timers every frame. When the zealot timer drops below
 * zero, act queues a wave of Zealot ships through a battle order and spawns four guided shots
 * around the hull. shootIfCan reads the mortar timer that act lowered, fires a three-mortar salvo
 * when it is due, and then always lets the mounts shoot. reduceArmor may drop a bonus pickup with
 * a chance that grows with the damage taken, and startDeath places three staggered large
 * explosions along the hull before the base death handling.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Zealot;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMount;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class Vengeance extends Boss {
	
	//bomber
	float timeBetweenMortars = 4.5f;//sec
	/**
	 * The first salvo comes 2 s after act starts running and the first wave after 5 s, so neither
	 * waits a full interval.
	 */
	float timeToMortar = 2;//sec
	//guiders
	float timeBetweenZealots = 8;//sec
	float timeToZealot = 5;//sec
	
	
	/**
	 * These are created once, so every getMounts call returns these same two guns, while the bolt
	 * mounts are built anew on each call.
	 */
	private ShellGunMount enemyMount1;
	private ShellGunMount enemyMount2;
	
	public Vengeance(EnemyAI<EnemyShip> ai) {
		super(ai);
		
		// Only the first gun gets an explicit 5 s reload. The second keeps its class's own reload
		// and is set at π to the base.
		enemyMount1 = (ShellGunMount) EnemyMount.create(this, ShellGunMount.class);
		enemyMount1.setDist(52);
		enemyMount1.setReloadTime(5f);
		
		enemyMount2 = (ShellGunMount) EnemyMount.create(this, ShellGunMount.class);
		enemyMount2.setDist(53);
		enemyMount2.setAngleToBase((float) Math.PI);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	
	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		// The turn argument scales with frame time at π/2 per second, so a 0.1 s frame gives about
		// 0.157.
		m.aimAtTarget((float) (Math.PI * 2), (float) (Math.PI / 2) * timePassed, PlayGame.getPlayerShip(), (float) (Math.PI / 16));
	}
	
	@Override
	public List<EnemyMount> getMounts() {
		int boltDist = 82;
		int boltMaxDist = 160;
		int boltDamage = 25;
		// The bolt mounts mirror each other at ±23° and share distance 82, range 160 and damage
		// 25.
		return Utils.newList(enemyMount1, enemyMount2, 
				new BoltMount(this, boltDist, (float) Math.toRadians(23), boltMaxDist, boltDamage),
				new BoltMount(this, boltDist, (float) Math.toRadians(-23), boltMaxDist, boltDamage));
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_vengeance;
	}

	@Override
	protected boolean flyingByAngle() {
		return true;
	}
	
	@Override
	public int getMaxSpeed() {
		return 120;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		
		// The mortar timer is only checked in shootIfCan, so salvos depend on act running every
		// frame to lower it.
		timeToMortar -= timePassed;
		timeToZealot -= timePassed;
		
		//zealots
		if(timeToZealot < 0) {
			timeToZealot = timeBetweenZealots;
			PlayGame.getI().addCharacter(BattleOrder.boLineSeekAndRun(new ClassRefFactory(Zealot.class), 2, 4, 700));
			
			//guided shots
			EnemyGuided guided1 = new EnemyGuided(x, y, this.getAngle(), 3, 3);
			guided1.fly(85f, this.getAngle());
			guided1.fly(20f, this.getAngle() + (float) (Math.PI / 2));
			GameApplication.getGame().addCharacter(guided1);
			EnemyGuided guided2 = new EnemyGuided(x, y, this.getAngle(), 3, 3);
			guided2.fly(85f, this.getAngle());
			guided2.fly(20f, this.getAngle() - (float) (Math.PI / 2));
			GameApplication.getGame().addCharacter(guided2);
			EnemyGuided guided3 = new EnemyGuided(x, y, this.getAngle() + 1.4137167f, 3, 3);//81 degree
			guided3.fly(37f, this.getAngle());
			GameApplication.getGame().addCharacter(guided3);
			EnemyGuided guided4 = new EnemyGuided(x, y, this.getAngle() - 1.4137167f, 3, 3);//81 degree
			guided4.fly(37f, this.getAngle());
			GameApplication.getGame().addCharacter(guided4);
		}
	}
	
	@Override
	public boolean shootIfCan() {
		//mortars
		if(timeToMortar < 0 ) {
			timeToMortar = timeBetweenMortars;
			
			//3 mortars shot
			EnemyMortar m1 = new EnemyMortar(x, y, Utils.fixAngle((float) (this.getAngle() + Math.PI)));
			m1.flyByAngle(88, 1);
			m1.setSpeed(320);
			PlayGame.getI().addCharacter(m1);
			
			// The side mortars are offset along ±41° but then turned to ±49°, so each one flies
			// slightly wider than the line it was placed on.
			EnemyMortar m2 = new EnemyMortar(x, y, Utils.fixAngle((float) (this.getAngle() + Math.toRadians(41))));
			m2.flyByAngle(41, 1);
			m2.setAngle(Utils.fixAngle((float) (this.getAngle() + Math.toRadians(49))));
			m2.setSpeed(320);
			PlayGame.getI().addCharacter(m2);
			
			EnemyMortar m3 = new EnemyMortar(x, y, Utils.fixAngle((float) (this.getAngle() - Math.toRadians(41))));
			m3.flyByAngle(41, 1);
			m3.setAngle(Utils.fixAngle((float) (this.getAngle() - Math.toRadians(49))));
			m3.setSpeed(320);
			PlayGame.getI().addCharacter(m3);
		}
		
		// The mounts fire whether or not a salvo went out this call.
		return shootFromMounts();
	}

	@Override
	public int getMaxArmor() {
		// This value also sets the bonus drop chance in reduceArmor.
		return 105000;
	}

	@Override
	protected void startDeath() {
		// Each blast moves at half the wreck's velocity. center is fetched anew before every
		// blast, so each offset starts from the ship's center: 60 ahead, 40 behind, then the
		// center itself.
		DPoint speed = Utils.polarToCartesian(this.getSpeed(), this.getAngle());
		PointF center = this.getCenter();
		Utils.movePointByAngle(center, 60, getAngle());
		Blast.createHugeExp(center.x, center.y, speed.getX() / 2, speed.getY() / 2);
		center = this.getCenter();
		Utils.movePointByAngle(center, -40, getAngle());
		Blast.createHuge2Exp(center.x, center.y, speed.getX() / 2, speed.getY() / 2, 0.20f);
		center = this.getCenter();
		Blast.createHugeExp(center.x, center.y, speed.getX() / 2, speed.getY() / 2, 0.25f);
		super.startDeath();
	}

	@Override
	protected float getTimeToDie() {
		return 0.40f;
	}

	@Override
	protected int getRewardCoins() {
		return 850;
	}
	
	@Override
	public float getRotateSpeed() {
		return (float) (Math.PI / 3);
	}

	@Override
	public String getCodeName() {
		return "Vengeance";
	}
	
	@Override
	public void reduceArmor(float damage) {
		super.reduceArmor(damage);
		// The roll range is 105000/4 = 26250, so one hit of 2625 damage drops a bonus about 10% of
		// the time, and a hit of 26250 or more almost always does.
		int maxRoll = getMaxArmor()/4;
		if(Utils.randint(0, maxRoll) < damage) {
			// t goes through each bonusChance call in turn with that bonus's weight. The weights
			// add up to 50+30+120+80+200+80+200+80+80+80 = 1000, matching t's range.
			int t = Utils.randint(0, 1000);
			t = bonusChance(t, new BonusCoins(), 50);
			t = bonusChance(t, new BonusRepair(), 30);
			t = bonusChance(t, new BonusEffect(Effect.ROCKET), 120);
			t = bonusChance(t, new BonusEffect(Effect.PLASMA), 80);
			t = bonusChance(t, new BonusEffect(Effect.LASER), 200);
			t = bonusChance(t, new BonusEffect(Effect.FLAME), 80);
			t = bonusChance(t, new BonusEffect(Effect.BOUNCING), 200);
			t = bonusChance(t, new BonusEffect(Effect.GUIDED), 80);
			t = bonusChance(t, new BonusEffect(Effect.BOLT), 80);
			t = bonusChance(t, new BonusEffect(Effect.SLOW), 80);
		}
	}

}
