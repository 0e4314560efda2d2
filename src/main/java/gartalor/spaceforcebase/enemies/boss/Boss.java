/*
 * Boss is the base for boss enemies. It registers itself with PlayGame every frame, ends the game
 * as won on death, and turns damage taken into combo. It also tracks a supply timer that supply
 * extends and isSupplied reads. Bosses give no bonus drops and no reward combo.
 */
package gartalor.spaceforcebase.enemies.boss;

import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.EnemyShip;

public abstract class Boss extends EnemyShip {
	private float supplyTime = 0;

	public Boss(EnemyAI<EnemyShip> initialAI) {
		super(initialAI);
	}

	@Override
	protected boolean flyingByAngle() {
		return false;
	}

	@Override
	public int getDepth() {
		return 31;
	}

	@Override
	protected void startDeath() {
		PlayGame.getI().gameEnd(true);
		MusicManager.playBossBlast();
	}
	
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		PlayGame.getI().setBoss(this);
		supplyTime -= deltaTime;
	}

	protected float getMaxSupplyTime() {
		return 8;
	}

	@Override
	public void supply(EnemyShip supplier) {
		// The time is added after clamping at 0. With 3 s left it becomes 11. If it expired at -2
		// it becomes 8.
		supplyTime = Math.max(0, supplyTime) + getMaxSupplyTime();
	}
	
	@Override
	public boolean isSupplied() {
		return supplyTime > 0;
	}
	
	public boolean stopStars() {
		return true;
	}
	
	@Override
	public void reduceArmor(float damage) {
		super.reduceArmor(damage);
		// Every 350 damage adds one combo point, so a 700-damage hit adds 2.
		PlayGame.getI().addCombo(damage / 350f);
	}
	
	@Override
	protected float getTimeToDie() {
		return 0.4f;
	}

	@Override
	protected void giveBonus() {
	}
	
	@Override
	public abstract String getCodeName();
	
	@Override
	protected int getRewardCombo() {
		return 0;
	}
}
