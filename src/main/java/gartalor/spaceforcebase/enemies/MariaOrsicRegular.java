/*
 * A boss enemy that casts two spells and fades in and out. On its first act it removes itself in
 * favor of a disk if another MariaOrsicRegular is already among the enemies. shootIfCan picks a
 * spell and starts a 1.8 s timer, and act performs the spell when that timer expires. The
 * Aldebaran spell runs through the MariaStaff mount created in getMounts, while the black sun
 * spell spawns a BlackSun and teleports the ship. presence governs collision, firing and alpha in
 * draw, and energy pays for spells and reduces damage in reduceArmor.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.ChargeDiskMove;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.MariaStaff;

public class MariaOrsicRegular extends EnemyShip {

	public MariaOrsicRegular(EnemyAI<? extends EnemyShip> ai) {
		super(ai);
	}

	@Override
	public List<EnemyMount> getMounts() {
		mariaStaff = new MariaStaff(this);
		return Utils.newList(new EnemyMount[]{mariaStaff});
	}
	
	@Override
	protected void actForMount(EnemyMount m, float timePassed) {
		if (m instanceof MariaStaff) {
			// Turns the staff toward the player ship, passing a full turn (2π) and a step of π
			// radians per second of elapsed time.
			m.aimAtTarget(6.2831855f, 3.1415927f*timePassed, PlayGame.getPlayerShip());
		}
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_maria_orsic;
	}

	@Override
	public int getMaxSpeed() {
		return 60;
	}

	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		// Runs only once. If another MariaOrsicRegular is present, this one is replaced by a
		// ThuleDisk when randint(0, 100) exceeds 25, otherwise by a VrilDisk, and it skips the
		// rest of the frame.
		if (!checkedForPresence){
			checkedForPresence = true;
			List<GameCharacter> all = PlayGame.getI().getWithCollisionType(ENEMY);
			for (GameCharacter ch : all){
				if (ch instanceof MariaOrsicRegular && ch != this){
					if (Utils.randint(0, 100)>25){
						GameApplication.getGame().addCharacter(new ThuleDisk(new ChargeDiskMove(BattleOrder.randInWidth(100),-100,60)));
					}
					else{
						GameApplication.getGame().addCharacter(new VrilDisk(new ChargeDiskMove(BattleOrder.randInWidth(100),-100,60)));
					}
					removeSelf();
					return;
				}
			}
		}
		timeToReload -= timePassed;
		spellTime -= timePassed;
		timeToAldebaran -= timePassed;
		timeToSonne -= timePassed;
		if (timeToAldebaran < 0 && mariaStaff != null){
			// Huge values park the timer, so each cast triggers the spell once until shootIfCan
			// rearms it.
			timeToAldebaran = 100000.0f;
			mariaStaff.aldebaranOn(7);
		}
		if (timeToSonne < 0){
			timeToSonne = 100000.0f;
			// Keeps the old position and a fully opaque ghost so that draw can fade out the image
			// left behind at the sun.
			oldMaria = new PointF(x, y);
			oldPresence = 1.0f;
			BlackSun sun = new BlackSun(x, y, this);
			PlayGame.getI().addCharacter(sun);
			x = BattleOrder.randInWidth(200);
			y = Utils.randint(80, 500);
			// If the random jump lands within 80 units of the sun, the ship shifts 40 units away
			// from it on each axis.
			if (this.distTo(sun)<80){
				if (sun.getX()>x){
					x-=40;
				}else{
					x+=40;
				}
				if (sun.getY()>y){
					y-=40;
				}else{
					y+=40;
				}
			}
			// Starts almost invisible. presence grows by 1 per second, so the ship reappears over
			// about 1 s and becomes collidable once presence reaches 0.8.
			presence = 0.01f;
		}
		// Energy drains in proportion to getEnergyLevel, never below 0, then regains 0.4 per
		// second.
		energy = Math.max(0, energy - getEnergyLevel()*timePassed/3.0f);
		energy += timePassed/2.5f;
		if (leaving()){
			presence -= timePassed/getTimeToDie();
		}
		else presence = Math.min(1, presence+timePassed);
		// The ghost fades over getTimeToDie, which is 2 s.
		oldPresence -= timePassed/getTimeToDie();
	}
	

	@Override
	protected float getTimeToDie(){
		return 2.0f;
	}

	@Override
	public boolean isNonCollidable() {
		return presence < 0.8;
	}
	
	boolean checkedForPresence = false;

	@Override
	public boolean shootIfCan() {
		boolean fired = false;
		// Neither spells nor mounts fire until the ship has fully faded in.
		if (presence < 1.0f) return fired;
		if (spellTime <0 && energy > 2){
			spellTime = SPELL_TIME + Utils.randint(-1, 5);
			// Aldebaran is chosen only while the staff reports it as negative, and then only on a
			// coin flip; otherwise the black sun is cast. Each cast costs 2 energy, and the next
			// cast waits 6 s plus randint(-1, 5).
			if (mariaStaff.getAldebaran() < 0 && Utils.randint(0, 100) < 50){
				MusicManager.playTrack(MusicManager.aldebaran);
				timeToAldebaran = ALDEBARAN_TIME;
			}
			else{
				MusicManager.playTrack(MusicManager.schwarzesonne);
				timeToSonne = SONNE_TIME;
			}
			energy -= 2.0f;
		}
		fired = shootFromMounts();
		return fired;
	}

	@Override
	public int getMaxArmor() {
		return 6500;
	}
	
	@Override
	protected boolean flyingByAngle() {
		return true;
	}

	@Override
	protected void startDeath() {
		Blast.createStun(x, y, 0, 0);  
		MusicManager.playTrack(MusicManager.mariawieder);
	}

	@Override
	protected int getRewardCoins() {
		return 35;
	}

	@Override
	protected void giveBonus() {
		
	}

	@Override
	public String getCodeName() {
		return "Maria Orsic"; 
	}
	
	float timeToReload = 3.0f;
	float spellTime = 9.0f;
	
	private MariaStaff mariaStaff;
	
	@Override
	public int getChargeImportance(){
		return 10000;
	}
	
	static final float SPELL_TIME = 6.0f;
	static final float RELOAD_TIME = 6.0f;

	float timeToAldebaran = 1000*1000.0f;
	float ALDEBARAN_TIME = 1.8f;
	float timeToSonne = 1000*1000.0f;
	float SONNE_TIME = 1.8f;
	PointF oldMaria = null;
	float oldPresence = 0.0f;
	float presence = 1.0f;
	
	@Override
	public void draw(Canvas canvas){
		// Alpha is never below 1, even after presence falls below 0 while leaving.
		int realAlpha = Math.max(1, (int)(255*presence));
		Utils.drawRotate(getDrawX() - getDrawWidth() / 2,
	            getDrawY() - getDrawHeight() / 2,
	            getDrawWidth(), getDrawHeight(),
	            4.71238899230957, canvas, getBaseImage(), realAlpha);
		if (mounts != null){
			for (EnemyMount m : mounts){
				m.drawReal(canvas, realAlpha);
			}
		}
		Bitmap shield = GameApplication.getBitmap(R.drawable.e_maria_shield, true);
		Paint p = new Paint();
		// Shield opacity grows with energy level, capped at 255 and scaled by presence. For
		// example, level 5 gives 80 + 50 = 130.
		p.setAlpha(Math.max(1, (int)(presence*Math.min(255, 80+getEnergyLevel()*10))));
		Utils.drawRotate(getDrawX() + 1 - shield.getWidth() / 2,
	            getDrawY() - 3 - shield.getHeight() / 2,
	            shield.getWidth(), shield.getHeight(),
	            0, canvas, shield, p);
		if (oldMaria != null){
			int oldAlpha = Math.max(1, (int)(255*oldPresence));
			Utils.drawRotate(PlayGame.getDrawX(oldMaria.x) - getDrawWidth() / 2,
		            PlayGame.getDrawY(oldMaria.y) - getDrawHeight() / 2,
		            getDrawWidth(), getDrawHeight(),
		            4.71238899230957, canvas, getBaseImage(), oldAlpha);
			Paint op = new Paint();
			op.setAlpha(Math.max(1, (int)(oldPresence*Math.min(255, 80+getEnergyLevel()*10))));
			Utils.drawRotate(PlayGame.getDrawX(oldMaria.x) + 1 - shield.getWidth() / 2,
		            PlayGame.getDrawY(oldMaria.y) - 3 - shield.getHeight() / 2,
		            shield.getWidth(), shield.getHeight(),
		            0, canvas, shield, op);
		}
	}
	
	@Override
	public void reduceArmor(float amount){
		// Damage is divided by getEnergyLevel to the power 0.3. At level 8 the divisor is about
		// 1.87, so 100 damage removes about 54 armor; at level 1 the full amount applies.
		armor -= (float)(amount/Math.pow(getEnergyLevel(), 0.3));
	}
}
