/*
 * Defines a heavy frigate that carries three mounts. One is a main mount of a class chosen at
 * construction, plasma by default; the other two are laser mounts set 60 degrees to each side.
 * getMounts builds all three and keeps them in fields. actForMount turns only the main mount
 * toward the player, and shootIfCan arms the side mounts before firing every mount together. The
 * main mount also adds its own step to the bonus chain on death.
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
import gartalor.spaceforcebase.enemies.mounts.CommandoMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;

public class HumaShip extends EnemyShip {

	private EnemyMount mount;
	private CommandoMount[] laserMounts = new CommandoMount[2];
	/**
	 * This is the mount class handed to EnemyMount.create when getMounts runs; the mount field
	 * stays null until then.
	 */
	Class<? extends EnemyMount> toMount;
	public HumaShip(EnemyAI<EnemyShip> ai, Class<? extends EnemyMount> mount) {
		super(ai);
		toMount = mount;
	}
	@Override
	public List<EnemyMount> getMounts() {
		// Each call builds fresh mounts and overwrites the fields, so the fields hold the most
		// recently returned set.
		mount = EnemyMount.create(this,toMount);
		laserMounts[0] = new CommandoMount(this, 20.0f,(float)Math.toRadians(+60));
		laserMounts[0].setTimeToReload(0f).setReloadTime(1f);
		// Launch speed is the ship's max speed plus 80, which is 220 + 80 = 300.
		laserMounts[0].setInitialSpeed(getMaxSpeed()+80);
		laserMounts[1] = new CommandoMount(this, 20.0f,(float)Math.toRadians(-60));
		laserMounts[1].setTimeToReload(0f).setReloadTime(1f);
		laserMounts[1].setInitialSpeed(getMaxSpeed()+80);
		return Utils.newList(mount,laserMounts[0],laserMounts[1]);
	}
	
	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		if (m==mount) {
			// The turn step is PI/2 * timePassed / 2, which is PI/4 times the elapsed time (about
			// 0.079 for a 0.1 second frame).
			m.aimAtTarget((float)Math.PI*0.25f, (float)Math.PI/2f * timePassed/2f, PlayGame.getPlayerShip(), (float)Math.PI * 1f/6f);
		}
	}
	
	public HumaShip(EnemyAI<EnemyShip> ai) {
		this(ai,PlasmaMount.class);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_huma_ship;
	}

	@Override
	public int getMaxSpeed() {
		return 220;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
	}

	@Override
	public boolean shootIfCan() {
		boolean res = false;
		// The side mounts exist only after getMounts has run; until then the ship reports that no
		// shot was fired.
		if (laserMounts[0]!=null) {
			laserMounts[0].setAim(true);
			laserMounts[1].setAim(true);
			res = shootFromMounts();
		}
		return res;
	}

	@Override
	public int getMaxArmor() {
		return 3000;
	}

	@Override
	protected void startDeath() {
		MusicManager.playBigBlast();
		DPoint dp = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createHugeExp(x, y,
				dp.getX()*0.5f, dp.getY()*0.5f);
	}

	@Override
	protected int getRewardCoins() {
		return 42;
	}

	@Override
	protected void giveBonus() {
		int t = Utils.randint(0, 1000);
		
		t=bonusChance(t, new BonusCoins2(), 80);
		t=bonusChance(t, new BonusRepair(), 10);
		t=bonusChance(t, getSurvivor(), 80);
		t=bonusChance(t, new BonusEffect(Effect.LASER), 15);
		
		// This step relies on getMounts having set mount. The main mount's own drops are rolled
		// between the laser bonus and the slow bonus.
		t = mount.getBonus(t, this);
		
		bonusChance(t, new BonusEffect(Effect.SLOW), 20);
	}

	@Override
	public float getRotateSpeed() {
		return (float)Math.PI/6f;
	}

	@Override
	public String getCodeName() {
		return "Huma frigate";
	}

	@Override
	public List<EnemyFaction> appearsInFactions() {
		return Utils.newList(EnemyFaction.iran);
	}

}
