/*
 * Models the player's ship. Each frame, act moves it toward a target point set by setWant, at
 * per-axis speeds taken from the chosen ShipType, and positions and runs every mount. The ShipType
 * supplies armor, images and the slot count, and mounts are built by reflection from the MountType
 * chosen for each slot. Damage goes through reduceArmor, which may vibrate, reset the combo and
 * post a mission event. Once armor falls below zero, the ship explodes once, ends the game and
 * counts down timeToDie, after which draw stops rendering it.
 */
package gartalor.spaceforcebase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Vibrator;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.mission.MissionType;
import gartalor.spaceforcebase.mission.event.DamageTakenEvent;
import gartalor.spaceforcebase.playermount.PlayerMount;

public class PlayerShip extends CharWithAngle {
	
	/**
	 * Replaced in the constructor by the ship type's maximum armor.
	 */
	private float armor = 1000;
	
	public static float acceleration = 400;
	public static float timeToBreak = 0.7f;
	/**
	 * Target point in whole units; act moves x and y toward it.
	 */
	private int wantX;
	private int wantY;

	/**
	 * Absolute per-axis speeds recomputed by setWant; act multiplies them by timePassed to get the
	 * step for each frame.
	 */
	private float speedX;

	private float speedY;
	private float breakTime = 0f;

	private List<PlayerMount> mounts;
	/**
	 * 10000 is a marker for "not yet dead"; on death it is set to 300 and counted down by
	 * 1000*timePassed, and draw hides the ship once it is negative.
	 */
	private int timeToDie = 10000;

	private ShipType shipType;

	public PlayerShip(float x,float y) {
		super(x, y);
		this.x = x;
		this.y = y;
		wantX = (int) x;
		wantY = (int) y;
		shipType = ShipType.getChosenType();
		armor = shipType.getMaxArmor();
		// Starts at the same constant that RRect.getRectF treats as an axis-aligned orientation
		// with width and height swapped.
		setAngle(4.712389f);
		mounts = new LinkedList<PlayerMount>();
		// Slots run from 1 to min(MAX_MOUNTS, mount count); with 2 mounts and MAX_MOUNTS 3, only
		// slots 1 and 2 are read. Empty slots, and types not marked worksInSurvival during a
		// survival game, are skipped, so mounts can hold fewer entries than there are slots.
		for(int i = 1;i<=MountType.MAX_MOUNTS && i<shipType.getMountCount()+1;i++) {
			MountType chosenType = MountType.getChosenType(i);
			if(chosenType!=null && (chosenType.worksInSurvival || !PlayGame.getI().getSurvival())) {
				try {
					// Each mount class needs a public constructor taking a PlayerShip, and any
					// reflection failure aborts ship creation with an unchecked exception.
					PlayerMount newMount = chosenType.getMountClass().getConstructor(PlayerShip.class).newInstance(PlayerShip.this);
					// Mount indices are zero-based while slot numbers start at 1.
					newMount.setIndex(i-1);
					mounts.add(newMount);
				} catch (Exception e) {
					throw new RuntimeException("Reflection error",e);
				}
			}
		}
	}

	@Override
	public Integer getCollisionType() {
		return PLAYER;
	}
	
	@Override
	public void act(float timePassed) {
		// The first frame with negative armor still sees the marker value, so the explosion, the
		// sound and gameEnd run exactly once; later frames only count down, and movement stops.
		if(armor<0) {
			if(timeToDie==10000) {
				timeToDie = 300;
				Blast.createHugeExp(x, y,getSpeedX()/6,getSpeedY()/6);
				MusicManager.playBigBlast();
				PlayGame.getI().gameEnd(false);
			} else {
				timeToDie-=1000*timePassed;
			}
		} else {
			x = Utils.approach(x, wantX, speedX*timePassed);
			y = Utils.approach(y, wantY, speedY*timePassed);
		}
		// Mounts are repositioned every frame, even while dying, but only act while the ship is
		// not leaving.
		for(Iterator<PlayerMount> it = mounts.iterator();it.hasNext();) {
			final Mount mount = it.next();
			mount.position();
			if(!leaving()) {
				mount.act(timePassed);
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		if(timeToDie>=0) {
			if(PlayGame.getI().getComboLevel()>0) {
				Bitmap halo = shipType.getHalo();
				Paint p = new Paint();
				// Multiplies the halo's colour channels by the combo colour and adds nothing.
				final ColorFilter filter = new LightingColorFilter(PlayGame.getI().getComboColor(), 0x000000);
				p.setColorFilter(filter);
				// Alpha rises linearly from 120 at combo level 0 to 255 at MAX_COMBO; at half of
				// MAX_COMBO it is about 120+67=187.
				p.setAlpha(PlayGame.getI().getComboLevel()*135/PlayGame.MAX_COMBO+120);
				Utils.drawRotate(getDrawX()-halo.getWidth()/2, getDrawY()-halo.getHeight()/2, halo.getWidth(), halo.getHeight(), 0, canvas,halo,p);
			}
			super.draw(canvas);
			for(Iterator<PlayerMount> it = mounts.iterator();it.hasNext();) {
				Mount mount = it.next();
				mount.drawReal(canvas);
			}
		}
	}
	
	@Override
	public boolean leaving() {
		return armor<0;
	}

	public long getTimeToDie() {
		return timeToDie;
	}

	@Override
	public int getDepth() {
		return 12;
	}

	@Override
	public void collidedWith(GameCharacter other) {
	}

	/**
	 * The move speed is split along the direction from the current position to the target, so both
	 * axes arrive together on a straight path; a target straight to the right gives full speed on
	 * X and about zero on Y. Only magnitudes are kept, because act takes direction from the
	 * target, and the speeds stay fixed until the next call.
	 */
	public void setWant(int wantX, int wantY) {
		this.wantX = wantX;
		this.wantY = wantY;
		float angle = Utils.cartesianToPolar(wantX-x,wantY-y);
		DPoint newSpeed = Utils.polarToCartesian(getMoveSpeed(),angle);
		speedX = Math.abs(newSpeed.getX());
		speedY = Math.abs(newSpeed.getY());
	}

	/**
	 * Stun cuts speed to a fifth, but it is read only in setWant, so a change in stun takes effect
	 * at the next setWant call.
	 */
	private float getMoveSpeed() {
		return Effect.STUNNED.isActive()?shipType.getMoveSpeed()/5:shipType.getMoveSpeed();
	}

	public int getWantX() {
		return wantX;
	}

	public int getWantY() {
		return wantY;
	}
	
	public void setArmor(float armor) {
		this.armor = armor;
	}

	public float getArmor() {
		return armor;
	}
	
	public float getMaxArmor() {
		return shipType.getMaxArmor();
	}

	/**
	 * Thresholds apply to the modified damage. Above 100 the device vibrates for 50+sqrt(damage)
	 * ms, so 400 damage gives 70 ms. Above 50 the combo resets, and any positive amount posts a
	 * DamageTakenEvent.
	 */
	public void reduceArmor(float reduce, GameCharacter cause) {
		float modifyDamage = ShipType.modifyDamage(reduce,cause);
		armor-=modifyDamage;
		if(modifyDamage>100) {
			Vibrator v = (Vibrator) GameActivity.getI().getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate((long) (50+Math.sqrt(modifyDamage)));
			
		}
		if(modifyDamage>50) PlayGame.getI().resetCombo();
		if(modifyDamage>0) {
			MissionType.handleEvent(new DamageTakenEvent(modifyDamage, cause));
		}
	}

	public void addArmor(int add) {
		// Capped at the maximum armor; a negative add is not floored.
		armor=Math.min(getMaxArmor(),armor+add);
	}

	@Override
	protected Bitmap getBaseImage() {
		return shipType.getPlayImage();
	}

	public float getSpeedX() {
		return speedX;
	}

	public float getSpeedY() {
		return speedY;
	}

	public ShipType getShipType() {
		return shipType;
	}

	/**
	 * Returns the first mount whose class is mountClass or a subclass of it, or null if none
	 * matches. Result is reset on each miss so that a finished loop yields null, and the unchecked
	 * cast holds because of isAssignableFrom.
	 */
	public <T extends PlayerMount> T getMountOfType(Class<T> mountClass) {
		PlayerMount result = null;
		for(Iterator<PlayerMount> it = mounts.iterator();it.hasNext();) {
			result = it.next();
			if(mountClass.isAssignableFrom(result.getClass())) {
				break;
			}
			result = null;
		}
		return (T) result;
	}

	/**
	 * Returns the live list, so changes made by a caller affect act and draw.
	 */
	public List<PlayerMount> getMounts() {
		return mounts;
	}

	public float getShotX() {
		return x+shipType.getShotXDev();
	}
}
