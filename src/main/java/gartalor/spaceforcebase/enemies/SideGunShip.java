/*
 * Defines a gunship that fires three-mortar broadsides out of whichever side faces the player, and
 * carries one bolt mount. act runs separate left and right reload timers. shootIfCan compares the
 * player's bearing, relative to the heading, against a band around each beam and fires at most one
 * side per call. shootMortar builds each mortar at the ship's position, moves it by a deviation,
 * then turns it out of the chosen side. Its image and maximum armor depend on the running game's
 * enemy faction.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class SideGunShip extends EnemyShip{
	/**
	 * Both sides start at 2 seconds and reload independently for 5, so a player crossing from one
	 * side to the other can draw two broadsides in quick succession.
	 */
	float leftReload=2f;
	float rightReload=2f;
	static final float RELOAD_TIME = 5;
	
	public SideGunShip(EnemyAI<EnemyShip> ai) {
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
		// With no running game, or the iran faction, the default image is used; any other faction
		// gets the reich image, and getMaxArmor makes the same choice, 2600 versus 2850.
		return PlayGame.getI() == null || PlayGame.getI().getEnemyFaction().equals(EnemyFaction.iran) ? R.drawable.e_sidegunship : R.drawable.e_sidegunship_reich;
	}
	
	public int getMaxSpeed() {
		return 100;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		leftReload -= timePassed;
		rightReload -= timePassed;
	}
	
	/**
	 * getMounts calls this and wraps the result in a one-element list.
	 */
	protected EnemyMount createMount() {
		return new BoltMount(this, 42, 0, 100, 20);
	}
	
	@Override public int getMaxArmor() {
		return PlayGame.getI() == null || PlayGame.getI().getEnemyFaction().equals(EnemyFaction.iran) ? 2600 : 2850;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint p = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHugeExp(x, y, p.getX()/2, p.getY()/2);
	}
	
	@Override public float getRotateSpeed() {
		return (float) (Math.PI / 8);
	}

	@Override
	protected int getRewardCoins() {
		return 36;
	}

	@Override
	protected void giveBonus() {
		int r = Utils.randint(0, 1000);
		r = bonusChance(r, new BonusCoins2(), 10);
		r = bonusChance(r, new BonusCoins(), 15);
		r = bonusChance(r, new BonusRepair(), 6);
		r = bonusChance(r, getSurvivor(), 90);
		r = bonusChance(r, new BonusEffect(Effect.LASER), 5);
		r = bonusChance(r, new BonusEffect(Effect.FLAME), 10);
		r = bonusChance(r, new BonusEffect(Effect.BOLT), 40);
		r = bonusChance(r, new BonusEffect(Effect.PLASMA), 10);
		bonusChance(r, new BonusEffect(Effect.SLOW), 12);
	}
	
	@Override public boolean grounding() {
		return true;
	}

	@Override
	public boolean shootIfCan() {
		// fire a side broadside when the player is roughly abeam on that side
		if (leftReload < 0 && Utils.fixAngle(getAngleToPlayer() - getAngle()) > (float) Math.PI*0.425 && Utils.fixAngle(getAngleToPlayer() - getAngle()) < (float) Math.PI*0.575f) {
			leftReload = RELOAD_TIME;
			shootMortar(26, true);
			shootMortar(1, true);
			shootMortar(-30, true);
			return true;
		}
		// The right band is 1.425π to 1.575π, 256.5 to 283.5 degrees, the mirror of the left band
		// across the heading.
		if (rightReload < 0 && Utils.fixAngle(getAngleToPlayer() - getAngle()) > (float) Math.PI*1.425 && Utils.fixAngle(getAngleToPlayer() - getAngle()) < (float) Math.PI*1.575f) {
			rightReload = RELOAD_TIME;
			shootMortar(26, false);
			shootMortar(1, false);
			shootMortar(-30, false);
			return true;
		}
		return false;
	}
	
	private void shootMortar(float deviation, boolean left) {
		EnemyMortar m1 = new EnemyMortar(x, y, getAngle());
		// The deviation is applied while the mortar still has the ship's heading. Only then is it
		// turned a quarter turn to the firing side, +π/2 for left and -π/2 for right, before the
		// second flyByAngle call with 22.
		m1.flyByAngle(1, deviation);
		m1.setAngle((left ? (float) Math.PI/2 : (float) -Math.PI/2) + getAngle());
		m1.flyByAngle(1, 22);
		GameApplication.getGame().addCharacter(m1);
	}

	@Override
	public String getCodeName() {
		return "electro gunship";
	}
}
