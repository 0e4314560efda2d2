/*
 * Catalogue of player ship mounts for the upgrade screen. initTypes creates seven types once,
 * registering each by name in types and chaining it to the one before through prev and next. Each
 * type carries images, two lines of bonus text, a flat price and the PlayerMount class to
 * instantiate. Purchase state and the mount chosen for each slot are kept in GameActivity.getPref.
 * bought is read lazily and cached, and setChosenType keeps one type from being chosen in two
 * slots at once.
 */
package gartalor.spaceforcebase;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.playermount.PlayerMount;
import gartalor.spaceforcebase.playermount.PlayerMountJammer;
import gartalor.spaceforcebase.playermount.PlayerMountMachinegun;
import gartalor.spaceforcebase.playermount.PlayerMountMunitionGenerator;
import gartalor.spaceforcebase.playermount.PlayerMountPhotoReactor;
import gartalor.spaceforcebase.playermount.PlayerMountRepair;
import gartalor.spaceforcebase.playermount.PlayerMountThermoCore;
import gartalor.spaceforcebase.playermount.PlayerMountTractor;

public class MountType extends SelectableUpgrade {

	public static MountType tractor,repairModule,jammer,machinegun,photovoltaic,munitionGenerator,thermofusionCore;
	public static Map<String,MountType> types=new HashMap<String, MountType>();
	public static final String CHOSEN="CHOSEN_MOUNT";
	public static final String BPREFIX="BOUGHT_";
	private Bitmap gImage;
	/**
	 * Number of mount slots that the preference keys cover.
	 */
	static int MAX_MOUNTS=2;
	
	public static void initTypes(){
		// Only the first call builds the types; later calls keep the existing instances.
		if (types.isEmpty()){
		//name,image
		tractor=new MountType("Tractor beam",R.drawable.pm_tractor,R.drawable.pm_tractor_il,
				null,"Draws bonus boxes to the ship", 
				"",10,PlayerMountTractor.class);
		
		repairModule=new MountType("Repair module",R.drawable.pm_repair,R.drawable.pm_repair_il,
				tractor,"Slowly repairs ship armor", 
				"Does not work in Survival games",30,PlayerMountRepair.class);
		jammer=new MountType("Missile Jammer",R.drawable.pm_jammer,R.drawable.pm_jammer_il,
				repairModule,"Attempts to confuse enemy guided missiles", 
				"",20, PlayerMountJammer.class);
		machinegun=new MountType("Machinegun",R.drawable.pm_machinegun,R.drawable.pm_machinegun_il,
				jammer,"Shoots enemy astronauts and scooters", 
				"",45,PlayerMountMachinegun.class);
		photovoltaic=new MountType("Photovoltaic Reactor",
				R.drawable.pm_photovoltaic,R.drawable.pm_reactor_il,
				machinegun,"Combo shots are bigger and",
				"deal more damage",50,
				PlayerMountPhotoReactor.class);
		munitionGenerator=new MountType("Munition Generator",
				R.drawable.pm_munition_generator,R.drawable.pm_munition_generator_il,
				photovoltaic,"Increases duration of ",
				"rockets and guided missiles",65,
				PlayerMountMunitionGenerator.class);
		thermofusionCore=new MountType("Thermofusion Core",
				R.drawable.pm_thermo_core,R.drawable.pm_thermo_core_il,
				munitionGenerator,"Increases duration of ",
				"flamethrower and plasma cannon",65,
				PlayerMountThermoCore.class);
		
		
		// Set after construction, since the constructor has no parameter for it.
		repairModule.worksInSurvival=false;
		}
	}
	boolean worksInSurvival=true;
	private String name;
	private int image,ilImage;
	private MountType prev;
	private MountType next;
	private String bonus,bonus2;
	private int price;
	private Boolean bought;
	private Class<?extends PlayerMount>mountClass;
	
	@Override
	public MountType getNext() {
		return next;
	}
	
	public MountType getPrev() {
		return prev;
	}
	
	public static MountType getChosenType(int mountIndex){
		// Returns null when the slot has no saved name or the name matches no type.
		return types.get(GameActivity.getPref().getString(getMountKey(mountIndex), null));
	}
	
	public String getName() {
		return name;
	}
	
	public String getSaveName() {
		// Spaces are removed to form the preference key, e.g. Repair module gives
		// BOUGHT_Repairmodule.
		return name.replace(" ", "");
	}
	
	public Bitmap getImage() {
		return GameApplication.getImageNoScale(image);
	}
	
	public Bitmap getIlImage() {
		return GameApplication.getImageNoScale(ilImage);
	}
	
	public String getBonus() {
		return bonus;
	}
	
	public String getBonus2() {
		return bonus2;
	}
	
	public boolean isWorkInSurvival() {
		return worksInSurvival;
	}
	
	public boolean isBought(){
		// Read once from preferences and cached; setAsBought updates the cache, so later calls
		// skip the read.
		if (bought==null){
			int bInt=GameActivity.getPref().getInt(BPREFIX+getSaveName(), 0);
			bought=bInt>0;
		}
		return bought;
	}
	
	public static void setChosenType(MountType current,int mountIndex){
		SharedPreferences.Editor editor = GameActivity.getPref().edit();
		String keyString = getMountKey(mountIndex);
		editor.putString(keyString, current.getName());
		// Clears the same type from every other slot, so each type sits in at most one slot.
		for (int i=1;i<=MAX_MOUNTS;i++){
			if (i!=mountIndex){
				String currKey=getMountKey(i);
				if (current.getName().equals(GameActivity.getPref().getString(currKey, null)))
					editor.putString(currKey,null);
			}
		}
		editor.commit();
	}

	private static String getMountKey(int mountIndex) {
		// Slot 1 uses CHOSEN_MOUNT alone, while slot 2 uses CHOSEN_MOUNT2.
		return mountIndex==1? CHOSEN:CHOSEN+mountIndex;
	}
	
	public MountType(String name,int image,int ilimage,MountType prev,String bonus,String bonus2,int price,
			Class<?extends PlayerMount>mountClass) {
		super();
		this.name = name;
		this.image = image;
		this.ilImage=ilimage;
		this.prev = prev;
		if (prev!=null){
			// Links the chain both ways as each type is built, so the order of construction sets
			// the upgrade order.
			prev.next=this;
		}
		MountType.types.put(name, this);
		this.bonus=bonus;
		this.bonus2=bonus2;
		this.price=price;
		this.mountClass=mountClass;
	}

	@Override
	public int getPrice(int level) {
		// level is ignored, so each mount has a single price.
		return price;
	}
	
	public Bitmap getGImage() {
		// The grayscale icon is cached until recycled, then rebuilt and passed to saveBitmap.
		if (gImage==null || gImage.isRecycled()){
			gImage=Utils.toGrayscale(getImage());
			GameApplication.saveBitmap(gImage);
		}
		return gImage;
	}
	
	public void setAsBought(){
		bought=true;
		SharedPreferences.Editor editor = GameActivity.getPref().edit();
		editor.putInt(BPREFIX+getSaveName(), 1);
		editor.commit();
	}
	public Class<?extends PlayerMount> getMountClass() {
		return mountClass;
	}
	public static Integer getAnotherPosition(int mountIndex, MountType currentMount) {
		for (int i=1;i<=MAX_MOUNTS;i++){
			// Searches only the slots the chosen ship has and returns the first other slot holding
			// currentMount, or null if there is none.
			if (i != mountIndex && i <= ShipType.getChosenType().getMountCount()) {
				String currKey = getMountKey(i);
				if (currentMount.getName().equals(GameActivity.getPref().getString(currKey, null)))
					return i;
			}
		}
		return null;
	}
}
