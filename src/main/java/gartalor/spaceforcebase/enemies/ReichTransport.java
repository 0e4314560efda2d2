/*
 * A transport that opens its doors at intervals and drops a Stormtrooper. shootIfCan spawns
 * nothing itself: it restarts the 1.4 s reload and sets doors to DOORS_MAX. act then counts doors
 * down and calls shoot once as the value passes DOORS_MAX / 2. getImageResource reads the same
 * doors value to pick the closed, half-open or open sprite, and the Panzer subclass only turns on
 * the troops' panzerfaust chance.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class ReichTransport extends EnemyShip {

	public ReichTransport(EnemyAI<EnemyShip> ai) {
		this(ai, false);
	}

	public ReichTransport(EnemyAI<EnemyShip> ai, boolean withPanzerfaust) {
		super(ai);
		this.withPanzerfaust = withPanzerfaust;
	}

	@Override
	public int getImageResource() {
		// With doors counting down from 0.5, the sprite goes half-open from 0.5 to 0.375, open
		// between 0.375 and 0.125, and half-open again from 0.125 down to just above 0. At 0 or
		// below it shows the closed sprite.
		return doors <= 0 ? R.drawable.e_reich_transport
				: (doors <= 0.125 || doors >= 0.375) ? R.drawable.e_reich_transport_ho
						: R.drawable.e_reich_transport_o;
	}

	@Override
	public int getMaxSpeed() {
		return 190;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload -= timePassed;
		// doors keeps going negative between drops, and any value at or below zero shows the
		// closed sprite.
		doors -= timePassed;
		// drop the troop when the doors are halfway through their cycle
		if (doors < DOORS_MAX / 2 && doors + timePassed > DOORS_MAX / 2) {
			shoot();
		}
	}

	/**
	 * The first door cycle can start after 0.175 s.
	 */
	float timeToReload = 0.175f;
	float doors = 0;
	final float DOORS_MAX = 0.5f;

	static final float RELOAD_TIME = 1.4f;
	int count = 0;
	boolean withPanzerfaust;

	@Override
	public boolean shootIfCan() {
		if (timeToReload < 0) {
			timeToReload = RELOAD_TIME;
			doors = DOORS_MAX;
			return true;
		}
		return false;
	}

	private void shoot() {
		EnemyShip troop = createTroop();
		// fly is given −15 along the transport's heading before the trooper is added to the game.
		troop.fly(-15, getAngle());
		PlayGame.getI().addCharacter(troop);
	}

	protected EnemyShip createTroop() {
		boolean panzerfaust = withPanzerfaust
				&& Utils.randint(0, 100) < 33;
		return new Stormtrooper(
				new DriftDown((int) x, (int) y), panzerfaust);
	}

	@Override
	public int getMaxArmor() {
		return 1200;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHugeExp(x, y, speed.getX() / 2, speed.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 25;
	}

	@Override
	protected void giveBonus() {
		int i = Utils.randint(0, 1000);
		i = bonusChance(i, new BonusCoins(), 50);
		i = bonusChance(i, new BonusCoins2(), 25);
		i = bonusChance(i, new BonusRepair(), 7);
		// createTroop is reused here, so a trooper with its own panzerfaust roll is one of the
		// possible death drops.
		i = bonusChance(i, createTroop(), 30);
		i = bonusChance(i, new BonusEffect(Effect.LASER), 10);
		i = bonusChance(i, new BonusEffect(Effect.FLAME), 15);
		i = bonusChance(i, new BonusEffect(Effect.ROCKET), 10);
		i = bonusChance(i, new BonusEffect(Effect.BOUNCING), 10);
		i = bonusChance(i, new BonusEffect(Effect.PLASMA), 12);
		i = bonusChance(i, new BonusEffect(Effect.SLOW), 5);

	}

	@Override
	public String getCodeName() {
		return "Sd.Wtz.910";
	}
	
	/**
	 * This subclass fixes withPanzerfaust to true, so it can be built from an AI alone, like the
	 * base one-argument constructor.
	 */
	public static class ReichTransportPanzer extends ReichTransport{
		public ReichTransportPanzer(EnemyAI<EnemyShip> ai) {
			super(ai, true);
		}
	}

}
