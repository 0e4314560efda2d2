/*
 * A moving boss with three turrets, a flame sprite and orbiting satellites. On its first act it
 * creates the turrets and the first satellite. After that, each act positions and aims the
 * turrets, keeps the flame attached and counts down the wave timers. shootIfCan fires turrets that
 * are ready and aimed, and spends the timers on freighter, Katusha and mortar waves. Each supply
 * adds armor and launches another satellite from the supplier's position.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.GoRound;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.HezbollahOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.KatushaShip;
import gartalor.spaceforcebase.enemies.MortarShip;
import gartalor.spaceforcebase.enemies.Satellite;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMount;
import gartalor.spaceforcebase.enemies.mounts.StunGunMount;

public class Fadlallah extends Boss {

	static float TIME_BETWEEN_KATUSHA = 11.0f;
	static float TIME_BETWEEN_FREIGHTERS = 13.0f;
	FadlallahFire fire;
	/**
	 * Always three slots; index 2 is the stun gun, which gets a different first argument from the
	 * shell guns when aimed.
	 */
	EnemyMount[] turrets = new EnemyMount[3];
	
	float timeToKatusha = 5.0f;
	float timeToFreighter = 9.0f;
	
	public Fadlallah(EnemyAI<EnemyShip> eai) {
		super(eai);
	}
	

	@Override
	public String getCodeName() { return "Fadlallah"; }

	@Override
	protected int getRewardCoins() { return 550; }
	
	@Override
	protected void startDeath() {
		super.startDeath();
		Blast.createHugeExp(x, y - 25, 0, 0);
		Blast.createHugeExp(x + 50, y + 15, 0, 0, 0.3f);
		Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
		
		Blast.createSmallExp(x+40, y+20, 0, 0, 0.15f);
		Blast.createSmallExp(x-7, y+20, 0, 0, 0.25f);
		Blast.createSmallExp(x-27, y-20, 0, 0, 0.45f);
	}

	@Override
	public int getMaxSpeed() {
		return 80;
	}
	@Override
	public float getRotateSpeed() {
		return (float)(Math.PI / 4);
	}
	
	@Override
	protected boolean flyingByAngle() {
		return true;
	}
	@Override
	public int getMaxArmor() {
		return 100000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.eb_fadlallah;
	}
	
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		
		// turrets[0] being null marks the first act. The mounts and the first satellite are created
		// only once.
		if(turrets[0] == null) {
			turrets[0] = new ShellGunMount(this, 90, (float)Math.toRadians(62));
			turrets[1] = new ShellGunMount(this, 90, (float)Math.toRadians(-62));
			turrets[2] = new StunGunMount(this, 35, (float)Math.toRadians(0));
			
			for(int i = 0; i < turrets.length; i++) {
				PlayGame.getI().addCharacter(turrets[i]);
			}
			
			Satellite sat = new Satellite(new GoRound(this, 155, (float)(Math.PI * 0.8)));
			GameApplication.getGame().addCharacter(sat);
		}
		
		// All three slots are filled by the block above, so no null check is needed here.
		for(int i = 0; i < turrets.length; i++) {
			turrets[i].position();
			// The turn limit scales with timePassed, giving at most pi/2, 90 degrees, of turning
			// per unit of time.
			turrets[i].aimAtTarget((i == 2) ? (float)Math.PI: (float)(0.25 * Math.PI), (float)(Math.PI / 2) * timePassed,
					PlayGame.getPlayerShip());
		}
		
		// The flame is created once and reused, then moved to follow the hull on every act.
		if(fire == null) {
			fire = new FadlallahFire(this);
			PlayGame.getI().addCharacter(fire);
		}
		
		fire.position();
		timeToFreighter -= timePassed;
		timeToKatusha -= timePassed;
	}

	@Override
	public void draw(Canvas canvas) {
		// Drawn before the hull so the hull covers it; turrets are drawn after so they sit on top.
		// The null checks cover a draw that happens before the first act.
		if(fire != null)
			fire.drawReal(canvas);
		
		super.draw(canvas);
		
		if(turrets[0] != null) {
			for(int i = 0; i < turrets.length; i++) {
				turrets[i].drawReal(canvas);
			}
		}
	}

	@Override
	public boolean shootIfCan() {
		for(int i = 0; i < turrets.length; i++ ) {
			EnemyMount mount = turrets[i];
			// A null check is needed because shootIfCan may run before the first act has created
			// the mounts.
			if(mount != null)
				if(mount.ready() && mount.isAim()) {
					mount.shoot();
				}
		}
		
		if(timeToFreighter < 0) {
			timeToFreighter = TIME_BETWEEN_FREIGHTERS;
			boolean right = Utils.randint(0, 10) > 5;
			
			int start = Utils.randint(60,400);
			
			EnemyShip freighter = new TerrorFreighter(new Supply(this,
					right ? 770 : -50, start, 
					right ? (float)Math.PI : 0));
			GameApplication.getGame().addCharacter(freighter);
		}
		if(timeToKatusha < 0) {
			// The next Katusha delay comes from Utils.random with 11 and 3 as its bounds.
			timeToKatusha = Utils.random(TIME_BETWEEN_KATUSHA, TIME_BETWEEN_KATUSHA - 8);
			
			GameApplication.getGame().addCharacter(
					HezbollahOrder.boZigZag(1, 3, new EnemyShipFactory[] { new ClassRefFactory(KatushaShip.class) }));
			
			GameApplication.getGame().addCharacter(
					HezbollahOrder.boAmbush(new ClassRefFactory(MortarShip.class), 2)
					);
		}
		return true;
	}
	
	@Override
	public void supply(EnemyShip supplier) {
		super.supply(supplier);
		// Every supply adds 5000 armor on top of what super.supply does.
		addArmor(5000);
		GoRound ai = new GoRound(this, 155, (float)(Math.PI * 0.8));
		Satellite sat = new Satellite(ai);
		GameApplication.getGame().addCharacter(sat);
		// The satellite starts where the supplier is, and its orbit angle is set to the supplier's
		// direction from the boss, so it begins its circle there.
		sat.setX(supplier.getX());
		sat.setY(supplier.getY());
		ai.setAngleFromLeader(Utils.angleTo(getCenter(), supplier.getCenter()));
	}

}
