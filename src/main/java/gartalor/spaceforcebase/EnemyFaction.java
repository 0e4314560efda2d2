/*
 * Holds the enemy factions as a doubly linked sequence. Each has a localized name and short name,
 * a mission count, a hardness level, flag and loss image resources and a share image name.
 * initFactions builds six instances once; the constructor registers each in the static factions
 * map under its localized name. setNext links them in order and also sets the back link. getGFlag
 * lazily builds and caches a grayscale flag.
 */
package gartalor.spaceforcebase;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;

public class EnemyFaction {
	private EnemyFaction next;
	private EnemyFaction prev;
	private String name;
	private String nameShort;
	private int numMissions;
	private int flagRes,lossRes;
	private int hardness;
	
	private String shareImageName;
	
	private Bitmap gflag;
	
	public static EnemyFaction hamas,hezbollah,syria,iran,alquaeda,reich;
	
	public static Map<String,EnemyFaction>factions=new HashMap<String, EnemyFaction>();
	
	/**
	 * Localized name of the first faction, matching the key under which it is stored in factions.
	 */
	public final static String FIRST=GameApplication.getI().getString("Hamas");
	
	public static void initFactions(){
		// The guard makes repeat calls do nothing, so the static fields keep their first
		// instances.
		if (factions.isEmpty()){
			hamas=new EnemyFaction("Hamas",3,R.drawable.hamasflag,R.drawable.loss_hamas,1,"hamas.jpg");
			hezbollah=new EnemyFaction("Hezbollah",3,R.drawable.hezbollahflag,R.drawable.loss_hezb,2,"hezb.jpg");
			syria=new EnemyFaction("Syria",3,R.drawable.syriaflag,R.drawable.loss_syria,3,"syria.jpg");
			iran=new EnemyFaction("Iran",3,R.drawable.iranflag,R.drawable.loss_iran,4,"iran.jpg");
			alquaeda=new EnemyFaction("Al-Qaeda",3,R.drawable.alqaedaflag,R.drawable.loss_alqaeda,5,"alqaeda.png");
			reich=new EnemyFaction("The Reich",3,R.drawable.reichflag,R.drawable.loss_reich,6,"reich.png");
			
			hamas.setNext(hezbollah);
			hezbollah.setNext(syria);
			syria.setNext(iran);
			iran.setNext(alquaeda);
			alquaeda.setNext(reich);
		}
	}
	
	public EnemyFaction(String name, int numMissions,int flagRes,int loss,int hardness,String shareImage) {
		this.name=GameApplication.getI().getString(name);
		// The short name comes from the string key formed by appending .SHORT to the raw name.
		this.nameShort=GameApplication.getI().getString(name+".SHORT");
		this.shareImageName=GameApplication.getI().getString(shareImage);
		this.numMissions=numMissions;
		this.flagRes=flagRes;
		factions.put(this.name, this);
		lossRes=loss;
		this.hardness=hardness;
		
	}

	public String getName() {
		return name;
	}
	
	public int getNumMissions() {
		return numMissions;
	}
	
	public EnemyFaction getNext() {
		return next;
	}
	
	public void setNext(EnemyFaction next) {
		// Also sets next.prev, so one call links both directions; next must not be null.
		this.next = next;
		next.prev=this;
	}

	public EnemyFaction getPrev() {
		return prev;
	}

	public void setPrev(EnemyFaction prev) {
		this.prev = prev;
	}
	
	public Bitmap getFlag(){
		return GameApplication.getBitmap(flagRes);
	}
	
	public Bitmap getLoss(){
		return GameApplication.getBitmap(lossRes);
	}

	public int getLossRes() {
		return lossRes;
	}
	
	public Bitmap getGFlag(){
		// The grayscale flag is rebuilt when missing or recycled, and the result is passed to
		// GameApplication.saveBitmap.
		if (gflag==null || gflag.isRecycled()){
			gflag=Utils.toGrayscale(getFlag());
			GameApplication.saveBitmap(gflag);
		}
		return gflag;
	}

	public int getHardness() {
		return hardness;
	}

	public String getNameShort() {
		return nameShort;
	}

	public String getShareImageName() {
		return shareImageName;
	}

}
