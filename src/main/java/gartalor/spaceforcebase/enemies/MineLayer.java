/*
 * A slow, heavily armored enemy that drops mines at its own position instead of firing shots. act
 * counts timeToReload down every frame, and shootIfCan drops a Mine once that count is below zero.
 * shoot then resets the count to RELOAD_TIME, so after a random first delay a mine comes every six
 * seconds. On death it plays the big blast sound, leaves a huge explosion and may roll bonus
 * drops.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class MineLayer extends EnemyShip {

	final float DOORS_MAX = 0.5f;

	public MineLayer(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_mine_layer;
	}

	@Override
	public int getMaxSpeed() {
		return 65;
	}

	@Override
	public float getRotateSpeed() {
		return (float) Math.PI/8;
	}

	/**
	 * A random start between 1 and 6 seconds means mine layers spawned together do not make their
	 * first drops in step.
	 */
	float timeToReload = Utils.random(1f, 6f);

	static final float RELOAD_TIME = 6;

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToReload -= timePassed;
	}

	@Override
	public boolean shootIfCan() {
		// Only a strictly negative count fires, so a timer sitting at exactly zero waits one more
		// frame.
		if (timeToReload < 0) {
			shoot();
			return true;
		}
		return false;
	}

	private void shoot() {
		PlayGame.getI().addCharacter(createMine());
		timeToReload = RELOAD_TIME;
	}

	protected EnemyShip createMine() {
		// The mine gets a DriftDown AI anchored at the layer's current position, and the int casts
		// truncate that position to whole units.
		return new Mine(new DriftDown((int) x, (int) y));
	}

	@Override
	public int getMaxArmor() {
		return 1500;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		// The explosion moves with half of the ship's velocity, which is converted from speed and
		// heading into x and y components.
		Blast.createHugeExp(x, y, speed.getX() / 2, speed.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 22;
	}

	@Override
	protected void giveBonus() {
		// Each bonusChance call gets the value returned by the previous call, so the order of
		// these lines matters as well as their weights.
		int i = Utils.randint(0, 1000);
		i = bonusChance(i, new BonusCoins(), 50);
		i = bonusChance(i, new BonusRepair(), 7);
		i = bonusChance(i, getSurvivor(), 13);
		i = bonusChance(i, new BonusEffect(Effect.FLAME), 15);
		i = bonusChance(i, new BonusEffect(Effect.PLASMA), 15);
	}

	@Override
	public String getCodeName() {
		return "mine layer";
	}

	@Override
	public List<EnemyFaction> appearsInFactions() {
		return Utils.newList(EnemyFaction.iran, EnemyFaction.reich);
	}

}
