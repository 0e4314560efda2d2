/*
 * Defines a launcher ship that works like the Kasam launcher. A mount character is created on the
 * first act and added to the game, then repositioned and turned toward the player each frame, and
 * it fires only when ready and aimed. The ship also declares Hypnotizable. Its death effect picks
 * at random between two explosion sizes, each carrying half the ship's velocity.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.KatushaMount;
import gartalor.spaceforcebase.enemies.types.Hypnotizable;

public class KatushaShip extends EnemyShip implements Hypnotizable {

	private EnemyMount mount;
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (mount!=null) mount.drawReal(canvas);
	}
	
	public KatushaShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_katushabase;
	}

	@Override
	public int getMaxSpeed() {
		return 160;
	}

	@Override
	public void act(float timePassed) {
		// The mount is created once, on the first act; draw and shootIfCan check for null because
		// they may run before that.
		if (mount==null) {
			mount = createMount();
			PlayGame.getI().addCharacter(mount);
		}
		super.act(timePassed);
		// The mount is placed after the hull's own update for this frame, then aimed with a turn
		// step of PI/4 times the elapsed time.
		mount.position();
		mount.aimAtTarget((float)Math.PI*0.25f, (float)Math.PI/2f * timePassed/2f, PlayGame.getPlayerShip());
	}

	protected EnemyMount createMount() {
		return new KatushaMount(this);
	}

	@Override
	public boolean shootIfCan() {
		if (mount!=null && mount.ready() && mount.isAim()) {
			mount.shoot();
			return true;
		}
		return false;
	}

	@Override
	public int getMaxArmor() {
		return 1050;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint dp = Utils.polarToCartesian(getSpeed(), getAngle());
		// A coin flip chooses between the huge and the large explosion; both get the same
		// half-velocity drift.
		if (Utils.coinFlip())
		Blast.createHugeExp(x, y,
				dp.getX()*0.5f, dp.getY()*0.5f);
		else
			Blast.createLargeExp(x, y,
					dp.getX()*0.5f, dp.getY()*0.5f);
	}

	@Override
	protected int getRewardCoins() {
		return 24;
	}

	@Override
	protected void giveBonus() {
		// The rolls are chained from one draw in 0..1000; rocket has the largest weight here, at
		// 70.
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins(), 55);
		t=bonusChance(t, new BonusRepair(), 10);
		t=bonusChance(t, getSurvivor(), 50);
		t=bonusChance(t, new BonusEffect(Effect.ROCKET), 70);
		t=bonusChance(t, new BonusEffect(Effect.PLASMA), 20);
		bonusChance(t, new BonusEffect(Effect.SLOW), 2);
	}

	@Override
	public String getCodeName() {
		return "Katusha launcher";
	}

}
