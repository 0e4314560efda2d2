/*
 * Slow, heavy enemy whose turret is a separate game character. On its first act it creates the
 * turret from the configured mount class (Mortar3Mount by default) and adds it to the game. From
 * then on, each frame it moves, repositions the turret and aims it at the player, and shootIfCan
 * fires only when the turret is both ready and aimed. Its image and armor depend on the current
 * enemy faction.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;

public class ArmoredCraft extends EnemyShip {
	
	private EnemyMount mount;
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Once the turret exists, the ship also draws it through drawReal after the hull.
		if (mount != null)
			mount.drawReal(canvas);
	}

	public ArmoredCraft(EnemyAI<EnemyShip> behavior) {
		this(behavior, Mortar3Mount.class);
	}

	public ArmoredCraft(EnemyAI<EnemyShip> behavior, Class<? extends EnemyMount> mount) {
		super(behavior);
		toMount = mount;
	}

	Class<? extends EnemyMount> toMount;
	
	@Override
	public int getImageResource() {
		// Picks a faction-specific hull image. The final return covers one faction, and also the
		// case where no game is running.
		if (PlayGame.getI() != null && !PlayGame.getI().getEnemyFaction().equals(EnemyFaction.hezbollah))
			return PlayGame.getI().getEnemyFaction().equals(EnemyFaction.syria) ? R.drawable.e_armored_spacecraft_syr : 
				(PlayGame.getI().getEnemyFaction().equals(EnemyFaction.iran) ? R.drawable.e_armored_spacecraft_iran : 
					(PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda) ? 
						R.drawable.e_armored_spacecraft_alqaeda : R.drawable.e_armored_spacecraft));
		return R.drawable.e_armored_spacecraft_hezb;
	}

	@Override
	public int getMaxSpeed() {
		return 80;
	}

	@Override
	public void act(float time) {
		// The mount is created lazily here, so until the first act, draw skips it, shootIfCan
		// returns false, and giveBonus has no mount to ask.
		if (mount == null) {
			mount = EnemyMount.create(this, toMount);
			PlayGame.getI().addCharacter(mount);
		}
		super.act(time);
		// The turret is positioned after super.act moves the hull, so it follows the hull's new
		// position in the same frame, before it aims.
		mount.position();
		mount.aimAtTarget((float) (Math.PI * 2), mount.getRotateSpeed() * time,
				PlayGame.getPlayerShip(),
				(float) (Math.PI / 4));
	}
	@Override
	public boolean shootIfCan() {
		boolean shot = false;
		if (mount != null && mount.ready()) {
			if (mount.isAim()) {
				mount.shoot();
				shot = true;
			}
		}
		return shot;
	}
	
	@Override
	public int getMaxArmor() {
		// 3300 armor for the three factions checked, and 3000 for any other faction or when no
		// game is running.
		return PlayGame.getI() != null && !(PlayGame.getI().getEnemyFaction().equals(EnemyFaction.syria) || 
				PlayGame.getI().getEnemyFaction().equals(EnemyFaction.iran)|| 
				PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda))? 3000 : 3300;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();		
		DPoint val = Utils.polarToCartesian(getSpeed(),  getAngle());
		// The huge explosion always inherits half of the ship's velocity vector.
		Blast.createHugeExp(x, y, val.getX() / 2, val.getY() / 2); 
	}

	@Override
	protected int getRewardCoins() {
		return 35;
	}

	@Override
	protected void giveBonus() {
		// The same chained roll as the gunship: coins, repair, survivor, the turret's own bonus,
		// then slow time, each step fed the previous result.
		int bonus = Utils.randint(0, 1000);
		bonus = bonusChance(bonus, new BonusCoins(), 80);
		bonus = bonusChance(bonus, new BonusRepair(), 8);
		bonus = bonusChance(bonus, getSurvivor(), 70);
		bonus = mount.getBonus(bonus, this);
		bonus = bonusChance(bonus, new BonusEffect(Effect.SLOW), 10);
	}

	@Override
	public float getRotateSpeed() {
		return (float) (Math.PI/6);
	}

	@Override
	public String getCodeName() {
		return "armored craft";
	}
	
}
