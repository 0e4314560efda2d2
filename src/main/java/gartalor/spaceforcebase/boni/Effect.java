/*
 * Registry of timed power-ups made of shared static instances, each found by name through
 * nameToEffectMap, which the constructor fills. Seven carry a WeaponType, while SLOW and STUNNED
 * are marked non-overloadable. Because each effect is one shared object, its timeLeft is the
 * single countdown for that effect. activated starts or extends that countdown. The ratio methods
 * turn it into display fractions measured against getMax, which scales the base duration by ship
 * type and mounts.
 */
package gartalor.spaceforcebase.boni;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;
import gartalor.spaceforcebase.playermount.PlayerMount;
import gartalor.spaceforcebase.weapons.BoltWeapon;
import gartalor.spaceforcebase.weapons.BouncingWeapon;
import gartalor.spaceforcebase.weapons.FlameWeapon;
import gartalor.spaceforcebase.weapons.GuidedWeapon;
import gartalor.spaceforcebase.weapons.LaserWeapon;
import gartalor.spaceforcebase.weapons.PlasmaWeapon;
import gartalor.spaceforcebase.weapons.RocketWeapon;
import gartalor.spaceforcebase.weapons.WeaponType;

public class Effect {

	private int icon;
	private int bicon;
	private float max;
	private float timeLeft = 0;
	private String name;
	private WeaponType weaponType;
	private boolean overloadable = true;

	/**
	 * This map must stay declared above the constants: static fields initialise in textual order,
	 * and each constructor call puts into it.
	 */
	public static Map<String, Effect> nameToEffectMap = new HashMap<String, Effect>();

	public static Effect LASER = new Effect("laser", R.drawable.ef_laser, 40,
			R.drawable.efb_laser).setWeaponType(new LaserWeapon());
	public static Effect ROCKET = new Effect("rocket", R.drawable.ef_rocket,
			40, R.drawable.efb_rocket).setWeaponType(new RocketWeapon());
	public static Effect FLAME = new Effect("flamethrower",
			R.drawable.ef_flamethrower, 40, R.drawable.efb_flamethrower)
			.setWeaponType(new FlameWeapon());
	public static Effect BOLT = new Effect("electric current", R.drawable.ef_bolt,
			40, R.drawable.efb_bolt).setWeaponType(new BoltWeapon());
	public static Effect GUIDED = new Effect("guided missile", R.drawable.ef_guided,
			40, R.drawable.efb_guided).setWeaponType(new GuidedWeapon());
	public static Effect PLASMA = new Effect("plasma", R.drawable.ef_plasma, 40,
			R.drawable.efb_plasma).setWeaponType(new PlasmaWeapon());
	public static Effect BOUNCING = new Effect("bounce bomb", R.drawable.ef_bounce, 40,
			R.drawable.ef_bounce).setWeaponType(new BouncingWeapon());
	/**
	 * A non-overloadable effect is reset to getMax on each activation instead of stacking.
	 */
	public static Effect SLOW = new Effect("slow time", R.drawable.ef_slow, 15, R.drawable.efb_slow).setOverloadable(false);
	public static Effect STUNNED = new Effect("STUNNED", R.drawable.ef_stunned, 7, R.drawable.efb_guided).setOverloadable(false);
	public static Effect[] allEffects = { LASER, ROCKET, FLAME, BOLT, GUIDED,
			PLASMA, BOUNCING , STUNNED, SLOW};

	public Effect(String name, int icon, float max, int bicon) {
		super();
		this.icon = icon;
		this.bicon = bicon;
		this.max = max;
		this.name = name;
		nameToEffectMap.put(name, this);
	}

	public String getName() {
		return name;
	}

	private Effect setOverloadable(boolean b) {
		overloadable = b;
		return this;
	}

	public boolean isOverloadable() {
		return overloadable;
	}

	public void setTimeLeft(float timeLeft) {
		this.timeLeft = timeLeft;
	}

	public float getTimeLeft() {
		return timeLeft;
	}

	public float getMax() {
		// The modifier starts at 1 plus the ship-type bonus, then adds each player mount's bonus.
		// For example, a base of 40 with a ship bonus of 0.25 and no mounts gives 50. Without a
		// player ship, only the ship-type term applies.
		float mod = 1+ShipType.effectTimeModifier(this);
		if (PlayGame.getPlayerShip() != null)
			for (PlayerMount mount : PlayGame.getPlayerShip().getMounts()) {
				mod += mount.getEffectTimeModifier(this);
			}
		return max * mod;
	}

	public Bitmap getIcon() {
		return GameApplication.getBitmap(icon, false);
	}

	public Bitmap getBicon() {
		return GameApplication.getImage(bicon);
	}

	public Effect setWeaponType(WeaponType w) {
		this.weaponType = w;
		return this;
	}

	public WeaponType getWeaponType() {
		return weaponType;
	}


	public boolean isActive(){
		return timeLeft > 0;
	}

	public void activated() {
		// Example with getMax 40: an overloadable effect at 30 becomes min(80, 70) = 70, then
		// min(80, 110) = 80, so it never exceeds twice getMax. A non-overloadable effect simply
		// returns to 40.
		if (!overloadable) {
			timeLeft = getMax();	
		} else 
			timeLeft = Math.min(getMax() * 2, timeLeft + getMax());
	}

	public float getLeftRatio() {
		// Capped at 1, so any overloaded time reads as a full bar.
		return Math.min(1, timeLeft / getMax());
	}
	
	public float getOverloadRatio() {
		// Share of the overload band in use: timeLeft 70 against getMax 40 gives 0.75. Below
		// getMax the result is negative, for example -0.5 at 20.
		return Math.min(1, timeLeft / getMax() - 1);
	}
}
