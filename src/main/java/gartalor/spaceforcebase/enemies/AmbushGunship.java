/*
 * Fast gunship with one main turret of a configurable mount class and two mirrored mortar mounts.
 * getMounts builds all three and stores the references that actForMount, shootIfCan and giveBonus
 * use, so it has to run before them. Each frame only the main turret is aimed at the player; the
 * mortars are flagged as aimed and fired through shootFromMounts. On death it leaves a large or
 * huge explosion, and it drops bonuses from one random roll.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;
import gartalor.spaceforcebase.enemies.mounts.MortarMount;

public class AmbushGunship extends EnemyShip {

	private EnemyMount mount;
	private MortarMount[] mortarMounts = new MortarMount[2];
	
	public AmbushGunship(EnemyAI<EnemyShip> behavior, Class<? extends EnemyMount> mount) {
		super(behavior);
		toMount = mount;
	}

	@Override
	public List<EnemyMount> getMounts() {
		// Each call builds fresh mounts and replaces the stored references.
		mount = EnemyMount.create(this, toMount);
		// The two mortars are built with the same 26 and with +38° and -38°, so they mirror each
		// other. Both start with no reload delay and then reload every second, at a shell speed of
		// max speed plus 60, which is 300.
		mortarMounts[0] = new MortarMount(this,
				26, (float) Math.toRadians(38));
		mortarMounts[0].setTimeToReload(0).setReloadTime(1f);
		mortarMounts[0].setInitialSpeed(getMaxSpeed() + 60);
		mortarMounts[1] = new MortarMount(this, 26,
				(float) Math.toRadians(-38));
		mortarMounts[1].setTimeToReload(0).setReloadTime(1f);
		mortarMounts[1].setInitialSpeed(getMaxSpeed() + 60);
		return Utils.newList(mount, mortarMounts[0], mortarMounts[1]);
	}
	
	@Override
	protected void actForMount(EnemyMount mount, float time) {
		if (mount == this.mount) {
			
			// The second argument scales with frame time: 2π·time/8 comes to about 0.079 radians
			// at time 0.1.
			mount.aimAtTarget((float) (Math.PI / 6), (float) (Math.PI * 2 
					* time / 8), PlayGame
					.getPlayerShip(), (float) (Math.PI / 6));
		}
	}
	
	public AmbushGunship(EnemyAI<EnemyShip> behavior) {
		this(behavior, GuidedMount.class);
	}

	Class<? extends EnemyMount> toMount;
	
	@Override
	public int getImageResource() {
		return R.drawable.e_ambush_gunship;
	}

	@Override
	public int getMaxSpeed() {
		return 240;
	}

	@Override
	public void act(float time) {
		super.act(time);
	}
	@Override
	public boolean shootIfCan() {
		boolean shot = false;
		// The mortar array stays empty until getMounts runs, so before that this method reports no
		// shot.
		if (mortarMounts[0]!=null) {
			mortarMounts[0].setAim(true);
			mortarMounts[1].setAim(true);
			shot = shootFromMounts();
		}
		return shot;
	}
	@Override
	public int getMaxArmor() {
		return 2800;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();		
		// The explosion inherits half of the ship's velocity vector, and a coin flip picks between
		// the large and huge sizes.
		DPoint val = Utils.polarToCartesian(getSpeed(),  getAngle());
		if (Utils.coinFlip())
			Blast.createLargeExp(x, y, val.getX() / 2, val.getY() / 2); 
		else
			Blast.createHugeExp(x, y, val.getX() / 2, val.getY() / 2);
	}

	@Override
	protected int getRewardCoins() {
		return 44;
	}

	@Override
	protected void giveBonus() {
		// One roll is passed through each bonusChance call and the main mount's getBonus in order,
		// each receiving the value the previous one returned. This relies on getMounts having set
		// the mount.
		int bonus = Utils.randint(0, 1000);
		bonus = bonusChance(bonus, new BonusCoins2(), 85);
		bonus = bonusChance(bonus, new BonusRepair(), 10);
		bonus = bonusChance(bonus, getSurvivor(), 90);
		bonus = bonusChance(bonus, new BonusEffect(Effect.BOUNCING), 15);
		bonus = bonusChance(bonus, new BonusEffect(Effect.ROCKET), 3);
		bonus = mount.getBonus(bonus, this);
		bonus = bonusChance(bonus, new BonusEffect(Effect.SLOW), 10);
	}

	@Override
	public float getRotateSpeed() {
		return (float) (Math.PI/5);
	}

	@Override
	public String getCodeName() {
		return "Ambush gunship";
	}

	@Override
	public List<EnemyFaction> appearsInFactions() {
		return Utils.newList(EnemyFaction.alquaeda);
	}
}
