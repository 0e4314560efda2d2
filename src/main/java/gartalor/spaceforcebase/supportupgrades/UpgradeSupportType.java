/*
 * Base class for support upgrades, kept in a static registry keyed by name and chained by
 * prev/next links that each constructor sets up. Subclasses supply per-frame act and gameStarted
 * behaviour. The level is read lazily from SharedPreferences and written back on every change.
 */
package gartalor.spaceforcebase.supportupgrades;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.SelectableUpgrade;

public abstract class UpgradeSupportType extends SelectableUpgrade {
	
	public static UpgradeSupportType resupply;
	
	public static Map<String, UpgradeSupportType> types = new HashMap<String, UpgradeSupportType>();
	public static void initTypes() {
		// The constructor adds each instance to types, so later calls find the map non-empty and
		// create nothing a second time.
		if (types.isEmpty()) {
			resupply = new UpgradeSupportSupplyDrone("Supply Drones", R.drawable.sup_sup_drone_il, null,
					"Bringing weapon boxes.", 2, 30, 60);
		}
	}
	
	public UpgradeSupportType(String name, int image, UpgradeSupportType prev, String bonus, int maxLevel, int ... prices) {
		this.name = name;
		this.image = image;
		this.prev = prev;
		// Linking the predecessor here completes the chain as long as upgrades are constructed in
		// order.
		if (prev != null) prev.setNext(this);
		types.put(name, this);
		this.bonus = bonus;
		this.maxLevel = maxLevel;
		this.prices = prices;
	}
	
	private String name;
	private int image;
	private UpgradeSupportType prev;
	private UpgradeSupportType next;
	@Override
	public UpgradeSupportType getNext() {
		return next;
	}
	@Override
	public UpgradeSupportType getPrev() {
		return prev;
	}
	private String bonus;
	private Integer level;
	private int maxLevel;
	private int[] prices;
	
	private void setNext(UpgradeSupportType next) {
		this.next = next;
	}
	
	public String getName() {
		return name;
	}
	public String getSaveName() {
		return name.replace(" ", "");
	}
	public Bitmap getImage() {
		return GameApplication.getBitmap(image);
	}
	public String getBonus() {
		return bonus;
	}
	public abstract void act(float timePassed);
	public abstract void gameStarted();
	
	public static final String LPREFIX = "LEVEL_";
	@Override
	public int getLevel() {
		// The level is cached after the first read, and an unsaved level defaults to 0; for
		// resupply the key is "LEVEL_SupplyDrones".
		if (level == null)
			level = GameActivity.getPref().getInt(LPREFIX + this.getSaveName(), 0);
		return level;
	}
	@Override
	public int getPrice(int level) {
		// Indexes prices directly, so valid levels run from 0 to prices.length - 1, which is 0 and
		// 1 for resupply.
		return prices[level];
	}
	public void setLevel(int level) {
		this.level = level;
		SharedPreferences.Editor editor = GameActivity.getPref().edit();
		editor.putInt(LPREFIX + this.getSaveName(), level);
		// commit writes synchronously, so the new level is stored before this method returns.
		editor.commit();
	}
	public int getMaxLevel() {
		return maxLevel;
	}
	
}
