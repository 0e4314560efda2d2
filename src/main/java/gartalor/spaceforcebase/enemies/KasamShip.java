/*
 * Defines a launcher ship whose weapon is a separate mount character, created on the ship's first
 * update and kept in step with the hull. Each act moves the ship, repositions the mount and turns
 * it toward the player. shootIfCan fires only when the mount reports that it is both ready and
 * aimed. createMount is the hook that picks the mount, so a subclass can swap the weapon while
 * keeping this flow.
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
import gartalor.spaceforcebase.enemies.mounts.KasamMount;

public class KasamShip extends EnemyShip {

	private EnemyMount mount;

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The mount is drawn after the hull so it appears on top; this is skipped before the first
		// act.
		if (mount!=null) mount.drawReal(canvas);
	}
	
	public KasamShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_kasambase;
	}

	@Override
	public int getMaxSpeed() {
		return 110;
	}

	@Override
	public void act(float timePassed) {
		// The mount is built and added to the game only once, on the first act, and is never
		// replaced.
		if (mount==null) {
			mount = createMount();
			PlayGame.getI().addCharacter(mount);
		}
		super.act(timePassed);
		// The mount is positioned after super.act, so it follows the hull's position from this
		// frame.
		mount.position();
		mount.aimAtTarget((float)Math.PI*0.25f, (float)Math.PI/2f * timePassed/2f, PlayGame.getPlayerShip());
	}

	protected EnemyMount createMount() {
		return new KasamMount(this);
	}

	@Override
	public boolean shootIfCan() {
		// The null check covers calls made before the first act.
		if (mount!=null && mount.ready() && mount.isAim()) {
			mount.shoot();
			return true;
		}
		return false;
	}

	@Override
	public int getMaxArmor() {
		return 850;
	}

	@Override
	protected void startDeath() {
		MusicManager.playSmallBlast();
		DPoint dp = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHuge2Exp(x, y,
				dp.getX()*0.5f, dp.getY()*0.5f);
	}
	

	@Override
	protected float getTimeToDie() {
		return 0.15f;
	}

	@Override
	protected int getRewardCoins() {
		return 16;
	}

	@Override
	protected void giveBonus() {
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins(), 50);
		t=bonusChance(t, new BonusRepair(), 6);
		t=bonusChance(t, getSurvivor(), 50);
		t=bonusChance(t, new BonusEffect(Effect.ROCKET), 50);
		bonusChance(t, new BonusEffect(Effect.PLASMA), 10);
	}

	@Override
	public String getCodeName() {
		return "Kasam launcher";
	}

}
