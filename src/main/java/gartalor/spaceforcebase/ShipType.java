/*
 * Defines the player ship models and answers every question about the ship the player has chosen.
 * initTypes builds the fixed set once, and each constructor registers the new ship in the name map
 * and links it after its predecessor, giving a browsable prev/next chain. The chosen ship and the
 * bought flags live in the game's shared preferences, keyed by name. The static modifier methods
 * compare the chosen ship by identity with the static fields. They therefore depend on initTypes
 * having run before they are called.
 */
package gartalor.spaceforcebase;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyFlame;

public class ShipType extends SelectableUpgrade {
	public static final String CHOSEN="CHOSEN_SHIP";
	/**
	 * Registry keyed by display name, filled only by the constructor; a second ship with the same
	 * name would replace the first entry.
	 */
	public static Map<String,ShipType> types=new HashMap<String,ShipType>();
	private String name;
	private ShipType prev;
	private ShipType next;
	private Bitmap halo;
	private int image;
	private int haloRes;
	private String bonus;
	private String bonus2;
	private String bonus3;
	
	private int size;
	private int armor;
	private int speed;
	private int rof;
	private int maxArmor;
	private float moveSpeed;
	private int price;
	
	/**
	 * Wires this ship after prev so getNext/getPrev can walk the chain, then turns the small stat
	 * ratings into gameplay values.
	 */
	public ShipType (String name, int image, ShipType prev, int size, int armor, int speed, int rof, String bonus, String bonus2, String bonus3, int price, float []mountAngle, float []mountDist, int haloRes) {
		this.name=name;
		this.image=image;
		this.haloRes=haloRes;
		this.prev=prev;
		if (prev!=null) {
			prev.next=this;
		}
		types.put(name, this);
		
		this.size=size;
		this.armor=armor;
		this.speed=speed;
		this.rof=rof;
		
		// Linear scaling of the ratings: armor 1 and speed 2 give maxArmor 1*200+750 = 950 and
		// moveSpeed 2*120+530 = 770.
		this.maxArmor=(armor*200)+750;
		this.moveSpeed=(speed*120)+530;
		
		this.bonus=bonus;
		this.bonus2=bonus2;
		this.bonus3=bonus3;
		
		this.price=price;
		
		this.mountAngle=mountAngle;
		this.mountDist=mountDist;
	}


	public ShipType getNext() {
		return next;
	} 
	
	public ShipType getPrev() {
		return prev;
	} 
	
	/**
	 * Resolved when the class loads, so GameApplication must already exist at that point.
	 */
	public static final String FIRST=GameApplication.getI().getString("Gideon");
	
	/**
	 * Falls back to FIRST when the stored name is not in the map, and writes FIRST back so later
	 * reads agree; returns null if initTypes has not filled the map yet.
	 */
	public static ShipType getChosenType() {
		ShipType fromMap=types.get(GameActivity.getPref().getString(CHOSEN, FIRST));
		if (fromMap==null) {
			SharedPreferences.Editor editor=GameActivity.getPref().edit();
			editor.putString(CHOSEN, FIRST);
			editor.commit();
			fromMap=types.get(GameActivity.getPref().getString(CHOSEN, FIRST));
		}
		return fromMap;
	}

	public String getName() {
		return name;
	}

	/**
	 * Preference keys drop spaces, so a name such as "Bar Kokhba" becomes "BarKokhba".
	 */
	public String getSaveName() {
		return name.replace(" ", "");
	}


	public Bitmap getImage() {
		return GameApplication.getImageNoScale(image);
	}


	/**
	 * While the rage condition holds, a red variant image replaces the normal one.
	 */
	public Bitmap getPlayImage() {
		return trumpeldorRage()?GameCharacter.getBitmap(R.drawable.ps_trumpeldor_red):GameCharacter.getBitmap(image);
	}


	/**
	 * Built lazily by rotating the halo resource 270 degrees, then cached and registered with
	 * saveBitmap; it is rebuilt if the cached bitmap has been recycled.
	 */
	public Bitmap getHalo() {
		if (halo==null||halo.isRecycled()) {
			Matrix matrix = new Matrix();
			matrix.postRotate(270);
			halo=GameApplication.getImage(haloRes);
			halo=Bitmap.createBitmap(halo, 0, 0, halo.getWidth(), halo.getHeight(), matrix, true);
			GameApplication.saveBitmap(halo);
		}
		return halo;
	}


	
	public int getMaxArmor() {
		return maxArmor;
	}


	public int getSize() {
		return size;
	}


	public int getArmor() {
		return armor;
	}


	public int getSpeed() {
		return speed;
	}


	/**
	 * Rage adds 2 to the rate-of-fire rating, just as getMoveSpeed adds 240.
	 */
	public int getRof() {
		return trumpeldorRage()?rof+2:rof;
	}

	/**
	 * True only for the ship stored in trumpeldor, only while a game exists, and only while the
	 * player ship's armor is under half its maximum; for example, with a maximum of 1550 the
	 * condition holds below 775.
	 */
	protected boolean trumpeldorRage() {
		return this==trumpeldor&&PlayGame.getI()!=null&&PlayGame.getPlayerShip().getArmor()<(PlayGame.getPlayerShip().getMaxArmor()/2f);
	}
	
	public float getMoveSpeed() {
		return trumpeldorRage()?moveSpeed+240:moveSpeed;
	}


	public String getBonus() {
		return bonus;
	}
	
	public static final String BPREFIX="BOUGHT_";

	/**
	 * Read from preferences once and cached in bought; the FIRST ship is treated as owned and
	 * persisted as bought on first check.
	 */
	public boolean isBought() {
		if (bought==null) {
			bought=GameActivity.getPref().getInt(BPREFIX+getSaveName(), 0)>0;
			if (bought==false&&getName().equals(FIRST)) {
				SharedPreferences.Editor editor=GameActivity.getPref().edit();
				editor.putInt(BPREFIX+getSaveName(), 1);
				editor.commit();
				
				bought=true;
			}
		}
		return bought;
	}
	/**
	 * Null means the value has not yet been read from preferences.
	 */
	private Boolean bought;


	/**
	 * Stores the name that getChosenType later looks up in types.
	 */
	public static void setChosenType(ShipType currentShip) {
		SharedPreferences.Editor editor=GameActivity.getPref().edit();
		editor.putString(CHOSEN, currentShip.getName());
		editor.commit();
	}

	/**
	 * Flat price, whatever the level.
	 */
	@Override
	public int getPrice(int level) {
		return price;
	}
	private Bitmap gImage;

	public Bitmap getGImage() {
		if (gImage==null) {
			gImage=Utils.toGrayscale(getImage());
		}

		return gImage;
	}

	/**
	 * Shares gImage with getGImage, but rebuilds it when it has been recycled and registers the
	 * new bitmap with saveBitmap.
	 */
	public Bitmap getGFlag() {
		if (gImage==null||gImage.isRecycled()) {
			gImage=Utils.toGrayscale(getImage());
			GameApplication.saveBitmap(gImage);
		}
		return gImage;
	}
	
	public void setAsBought() {
		bought=true;
		SharedPreferences.Editor editor=GameActivity.getPref().edit();
		editor.putInt(BPREFIX+getSaveName(), 1);
		editor.commit();

	}
	
	static ShipType gideon;
	static ShipType maccabee;
	static ShipType dvora;
	static ShipType barKokhba;
	static ShipType behemoth;
	static ShipType golem;
	static ShipType hasmoneus;
	static ShipType trumpeldor;
	static ShipType jannaeus;
	
	/**
	 * The isEmpty guard makes repeat calls do nothing. Each ship passes the one before it as prev,
	 * building the chain from gideon to jannaeus.
	 */
	public static void initTypes() {
		
		if (types.isEmpty()) {
			gideon=new ShipType(FIRST, R.drawable.ps_gideon, null, 3, 1, 2, 1, "Decreased collision damage", "", "", 0, new float[]{0},new float[]{1},R.drawable.ps_gideon_halo);
			maccabee=new ShipType(GameApplication.getI().getString("Maccabee"), R.drawable.ps_maccabee, gideon, 4, 2, 2, 2, "Stronger flamethrower", "", "", 15, new float[]{0},new float[]{7},R.drawable.ps_maccabee_halo);
			dvora=new ShipType(GameApplication.getI().getString("Dvora"), R.drawable.ps_dvora, maccabee, 2, 1, 3, 1, "Increase damage to capital ships", "", "", 15, new float[]{0},new float[]{-3},R.drawable.ps_dvora_halo);
			barKokhba=new ShipType(GameApplication.getI().getString("Bar Kokhba"), R.drawable.ps_bar_kokhba, dvora, 4, 1, 3, 3, "Weapons last longer", "", "", 60, new float[]{0},new float[]{10},R.drawable.ps_bar_kokhba_halo);
			behemoth=new ShipType(GameApplication.getI().getString("Behemoth"), R.drawable.ps_behemoth, barKokhba, 1, 1, 3, 2, "Regular cannon does 65% more damage", "", "", 105, new float[]{0},new float[]{3},R.drawable.ps_behemoth_halo);
			golem=new ShipType(GameApplication.getI().getString("Golem"), R.drawable.ps_golem, behemoth, 5, 4, 1, 3, "Start combat with random weapon", "", "", 120, new float[]{0},new float[]{3},R.drawable.ps_golem_halo);
			
			// Mount arrays are parallel per index: angle in radians and distance. This ship gets
			// two mounts at distances 15 and -11.
			hasmoneus=new ShipType(GameApplication.getI().getString("Hasmoneus"), R.drawable.ps_maccabee2, golem, 4, 3, 2, 3, "Stronger flamethrower", "Resistant to fire", "2 mount positions", 160, new float[]{0,0},new float[]{15,-11},R.drawable.ps_maccabee2_halo);
			trumpeldor=new ShipType(GameApplication.getI().getString("Trumpeldor"), R.drawable.ps_trumpeldor, hasmoneus, 3, 4, 3, 3, "Improved rate of fire and speed", "When armor below 50%","", 180, new float[]{(float) (Math.PI/2)},new float[]{18},R.drawable.ps_trumpeldor_halo);
			jannaeus=new ShipType(GameApplication.getI().getString("Jannaeus"), R.drawable.ps_jannaeus, trumpeldor, 4, 3, 5, 3, "Start combat with electric current", "2 mount positions", "", 220, new float[]{(float) Math.toRadians(60),(float) Math.toRadians(-60)},new float[]{20,20},R.drawable.ps_jannaeus_halo);
		}
	}
	
	/**
	 * The multiplier modifiers return 1 when the chosen ship has no matching bonus.
	 */
	public static float collisionDamageModifier() {
		return getChosenType()==gideon?0.85f:1;
	}
	
	public static float flamethrowerModifier() {
		return getChosenType()==maccabee||getChosenType()==hasmoneus?1.5f:1;
	}
	
	public static float cannonModifier() {
		return getChosenType()==behemoth?1.65f:1;
	}
	
	/**
	 * Returns an extra fraction rather than a multiplier: 0.15 for weapon effects on the matching
	 * ship, otherwise 0.
	 */
	public static float effectTimeModifier(Effect effect) {
		return getChosenType()==barKokhba&&effect.getWeaponType()!=null?0.15f:0;
	}

	public float getMountAngle(int i) {
		return mountAngle[i];
	}

	public float getMountDist(int i) {
		return mountDist[i];
	}

	public static float bossDamageModifier() {
		return getChosenType()==dvora?1.25f:1;
	}

	public static boolean randomWeapon() {
		return getChosenType()==golem;
	}

	public String getBonus2() {
		return bonus2;
	}

	public String getBonus3() {
		return bonus3;
	}

	/**
	 * Halves flame damage for the matching ship, so 40 becomes 20; any other cause or ship leaves
	 * the value unchanged.
	 */
	public static float modifyDamage(float i, GameCharacter cause) {
		return getChosenType()==hasmoneus&&cause instanceof EnemyFlame?i/2:i;
	}
	private float mountAngle[];
	private float mountDist[];

	/**
	 * Counts mountAngle, so mountDist must have at least as many entries.
	 */
	public int getMountCount() {
		return mountAngle.length;
	}


	/**
	 * Offset of 13 applies only when the chosen ship is the one stored in trumpeldor, otherwise 0.
	 */
	public float getShotXDev() {
		return getChosenType()==trumpeldor?13:0;
	}

	/**
	 * For one ship, the remainder of a random number divided by 4 selects one of four weapons;
	 * another ship always starts with BOLT; all others get null.
	 */
	public static Effect startWeapon() {
		if (getChosenType()==golem) {
			Effect r=Effect.LASER;
			switch (Utils.randint(0, 100)%4) {
			case 0:
				r=Effect.LASER;
			break;
			case 1:
				r=Effect.ROCKET;
			break;
			case 2:
				r=Effect.PLASMA;
			break;
			case 3:
				r=Effect.FLAME;
			break;
			}
			

			return r;
		} 
		if (getChosenType()==jannaeus) {
			return Effect.BOLT;
		}
		return null;
	}

}
