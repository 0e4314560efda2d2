/*
 * Defines a slow, heavily armored ship whose only weapon is a single HypnoMount. getMounts wraps
 * createMount in a list, and shootIfCan leaves all firing to shootFromMounts, so the mount itself
 * decides when a shot happens. draw and act add nothing to the base behaviour. Death plays a big
 * blast sound and a large explosion moving at half the ship's velocity, then rolls a chain of
 * bonuses.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.HypnoMount;

public class HypnoShip extends EnemyShip {

	public HypnoShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	@Override
	public List<EnemyMount> getMounts() {
		return Utils.newList(createMount());
	}
	
	@Override
	public int getImageResource() {
		return R.drawable.e_hypno_spacecraft_syr;
	}

	@Override
	public int getMaxSpeed() {
		return 90;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
	}

	/**
	 * This is protected so the mount type can be changed by overriding it; getMounts calls it on
	 * every call.
	 */
	protected EnemyMount createMount() {
		return new HypnoMount(this,0f,0f);
	}

	@Override
	public int getMaxArmor() {
		return 2000;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint dp = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createLargeExp(x, y,
				dp.getX()*0.5f, dp.getY()*0.5f);
	}

	@Override
	protected int getRewardCoins() {
		return 36;
	}

	@Override
	public boolean shootIfCan() {
		return shootFromMounts();
	}

	@Override
	protected void giveBonus() {
		// One draw from 0 to 1000 runs through eight bonus calls in turn, and the slow effect gets
		// whatever value the earlier calls leave.
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins(), 15);
		t=bonusChance(t, new BonusCoins2(), 15);
		t=bonusChance(t, new BonusRepair(), 6);
		t=bonusChance(t, new BonusEffect(Effect.LASER), 10);
		t=bonusChance(t, new BonusEffect(Effect.FLAME), 5);
		t=bonusChance(t, new BonusEffect(Effect.BOLT), 15);
		t=bonusChance(t, new BonusEffect(Effect.PLASMA), 10);

		bonusChance(t, new BonusEffect(Effect.SLOW), 20);
	}

	

	@Override
	public String getCodeName() {
		return "hypno ship";
	}
}
