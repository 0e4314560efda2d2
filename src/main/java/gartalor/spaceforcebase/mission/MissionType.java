/*
 * Holds the list of available mission types and manages the player's current missions. Current
 * missions are cached in a static list loaded lazily from SharedPreferences slots. Slots are
 * rewritten by persistMissions after each change. assignNewMissions tops up the list through
 * getMission, which scans the type list and asks each type for a status at the current XP. Game
 * events flow through the static handleEvent into each incomplete mission's type. Completion marks
 * the mission, then raises XP and pays rewards.
 */
package gartalor.spaceforcebase.mission;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.MultiMap;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.menus.MenuISF;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public abstract class MissionType<T extends MissionStatus> {
	
	/**
	 * getMission scans types in this order, so earlier entries win whenever several are eligible.
	 */
	public static MissionType<?>[] missions = new MissionType<?>[] {
		new DestroyFreightersMission(),
		new ReachComboMission(),
		new TakeTimeBoxMission(),
		new SurviveAgainstEnemyNoDamageMission(),
		new SurviveAgainstEnemyMission(),
		new DestroyShipsMission(),
		new DestroyShipsInGameMission(),
		new OverloadWeaponMission(),
		new CashInGameMission(),
		new DestroyLaserTroopsMission(),
		new DestroyShipsInTimeMission(),
		new GatherMoneyBoxesMission(),
		new CashInGameNoDamageMission(),
		new DestroySuicideBombersMission(),
		new BoxesInGameMission(),
		new DestroyCapitalShipMission(),
		new DestroyCapitalShipNoDamageMission(),
		new GatherBoxesWithTractorMission(),
		new GatherBoxesMission(),
	};
	
	/**
	 * Null means not yet loaded; getCurrentMissions fills it from preferences on first use.
	 */
	public static List<Mission<?>> currentMissions = null; // for cache
	/**
	 * Used both as the number of preference slots and as the cap on incomplete missions.
	 */
	public static int MAX_MISSIONS = 3;
	
	/**
	 * Each key is suffixed with a slot index from 0 to MAX_MISSIONS-1.
	 */
	public static String MISSION_PERSIST_CLASS = "MISSION_PERSIST_CLASS";
	public static String MISSION_PERSIST_PARAM = "MISSION_PERSIST_PARAM";
	public static String MISSION_PERSIST_STATUS = "MISSION_PERSIST_STATUS";
	public static String XP = "XP";
	
	public MultiMap<Class, Mission> listenerMap = new MultiMap<Class, Mission>();
	
	public MissionType() { }
	
	/**
	 * Works on a copy, so filtering never alters the cached list.
	 */
	public static List<Mission<?>> getMissions(boolean getNew, boolean getCompleted) {
		List<Mission<?>> ret = new LinkedList<Mission<?>>(getCurrentMissions());
		Iterator<Mission<?>> it = ret.iterator();
		while( it.hasNext() ) {
			Mission<?> m = it.next();
			if( !getNew && m.isNew() ) it.remove();
			else if( !getCompleted && m.isCompleted() ) it.remove();
		}
		return ret;
	}
	
	/**
	 * A completed mission survives one extra call: the first call flags it as shown, and the next
	 * call removes it.
	 */
	public static void afterShow() {
		Iterator<Mission<?>> it = getCurrentMissions().iterator();
		while( it.hasNext() ) {
			Mission m = it.next();
			if( m.isShownCompleted() ) it.remove();
			if( m.isCompleted() ) m.setShownCompleted(true);
			if( m.isNew() ) m.setNew(false);
			persistMissions();
		}
	}
	
	public static void assignNewMissions() {
		int xp = GameActivity.getPref().getInt(XP, 0);
		// Above XP 100 no further missions are handed out.
		if( xp > 100 ) return;
		// Stops once three missions are incomplete or once no type yields a mission at this XP.
		while( incompleteMissions() < MAX_MISSIONS ) {
			Mission<?> m = getMission(xp);
			if( m == null ) break;
			getCurrentMissions().add(m);
		}
		persistMissions();
	}
	
	public static int incompleteMissions() {
		int count = 0;
		for( Mission<?> m : getCurrentMissions() ) {
			if( !m.isCompleted() ) count++;
		}
		return count;
	}

	/**
	 * Clears every slot first so no earlier mission lingers in a slot that is now unused.
	 */
	public static void persistMissions() {
		SharedPreferences.Editor ed = GameActivity.getPref().edit();
		for( int i=0 ; i<MAX_MISSIONS ; i++ ) {
			ed.putString(MISSION_PERSIST_CLASS + i, "");
			ed.putString(MISSION_PERSIST_PARAM + i, "");
			ed.putString(MISSION_PERSIST_STATUS + i, "");
		}
		// Only incomplete missions are written, into slots 0 upward with no gaps; this lets the
		// loader stop at the first empty class.
		List<Mission<?>> toPersist = getMissions(true,false);
		for( int i=0 ; i<toPersist.size() ; i++ ) {
			Mission<?> m = toPersist.get(i);
			if( m.isCompleted() ) continue;
			ed.putString(MISSION_PERSIST_CLASS + i, m.getType().getName());
			ed.putString(MISSION_PERSIST_PARAM + i, m.getMissionStatus().persistParam());
			ed.putString(MISSION_PERSIST_STATUS + i, m.getMissionStatus().persistStatus());
		}
		ed.commit();
	}

	/**
	 * Loading stops at the first slot with an empty class; a class that cannot be restored throws
	 * from loadMission.
	 */
	private static List<Mission<?>> getCurrentMissions() {
		if(currentMissions == null) {
			currentMissions = new LinkedList<Mission<?>>();
			for( int i=0 ; i<MAX_MISSIONS ; i++ ) {
				String cls = GameActivity.getPref().getString(MISSION_PERSIST_CLASS + i, "");
				String param = GameActivity.getPref().getString(MISSION_PERSIST_PARAM + i, "");
				String status = GameActivity.getPref().getString(MISSION_PERSIST_STATUS + i, "");
				if( cls.equals("") ) break;
				currentMissions.add(loadMission(cls,param,status));
			}
		}
		return currentMissions;
	}

	/**
	 * First avoids types incompatible with any current mission. If none fits, it allows
	 * incompatible types and only forbids a second incomplete mission of the same class.
	 */
	public static Mission<?> getMission(int xp) {
		Mission<?> ret = getMission(xp,true);
		if( ret == null ) ret = getMission(xp,false,false);
		return ret;
	}
	
	/**
	 * The random pass gives every type a chance; the second pass takes the first eligible type in
	 * list order.
	 */
	public static Mission<?> getMission(int xp, boolean noIncompatible) {
		Mission<?> ret = getMission(xp,true,noIncompatible);
		if( ret == null ) ret = getMission(xp,false,noIncompatible);
		return ret;
	}

	public static Mission<?> getMission(int xp, boolean chance, boolean noIncompatible) {
		for( MissionType<?> t : missions ) {
			if( chance ) {
				// In the random pass a type is considered only when Utils.randint(0,100) returns
				// 10 or less.
				if( Utils.randint(0,100) > 10 ) continue;
			}
			boolean incompatibleWithCurrent = false;
			if( noIncompatible ) {
				for( Mission<?> curM : getCurrentMissions() ) {
					// Both directions are checked because incompatible may be overridden on one
					// side only. Completed current missions count as well.
					if( curM.getType().incompatible(t) || t.incompatible(curM.getType()) ) incompatibleWithCurrent = true;
				}
			} else { // no duplicates, but OK incompatible
				for( Mission<?> curM : getCurrentMissions() ) {
					if( curM.getType().getClass() == t.getClass() && !curM.isCompleted() ) incompatibleWithCurrent = true;
				}
			}
			if( incompatibleWithCurrent ) continue;
			
			MissionStatus status = t.createStatus(xp);
			// A null status means the type is not offered at this XP, e.g. GatherBoxesMission at
			// XP 19.
			if( status == null ) continue;
			Mission ret = new Mission();
			ret.setMissionStatus(status);
			ret.setType(t);
			return ret;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	public boolean incompatible(MissionType other) {
		// By default a type conflicts only with another instance of its own class.
		return (this.getClass() == other.getClass());
	}

	public static Mission<MissionStatus> loadMission(String cls, String param, String status) {
		try {
			@SuppressWarnings("unchecked")
			Class<MissionType<MissionStatus>> c = (Class<MissionType<MissionStatus>>) Class.forName("gartalor.spaceforcebase.mission."+cls.substring(cls.lastIndexOf('.')+1));
			MissionType<MissionStatus> mt = c.getConstructor().newInstance();
			// reviveStatus takes the progress string first and the parameter second.
			MissionStatus ms = mt.reviveStatus(status, param);
			Mission<MissionStatus> ret = new Mission<MissionStatus>();
			ret.setType(mt);
			ret.setMissionStatus(ms);
			ret.setNew(false);
			return ret;
		} catch (Exception e) {
			// Any lookup, construction or parse failure is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	public abstract String getMissionText(T status);
	
	public String getMissionText2(T status) { return null; }

	public abstract String getStatusText(T status);
	
	public abstract Bitmap getImage(T status);
	
	public String getName() { return this.getClass().getName(); };

	public abstract int getReward(T status);
	
	public boolean handleEvent(MissionEvent event, MissionStatus status) { return false; };
	
	/**
	 * Returns null when the type offers no mission at this XP.
	 */
	public abstract T createStatus(int xp);

	public abstract MissionStatus reviveStatus(String status, String param);
	
	/**
	 * Passes the event to every incomplete mission and collects those whose type reports
	 * completion.
	 */
	public static void handleEvent(MissionEvent event) {
		List<Mission> completedMissions = new LinkedList<Mission>();
		Iterator it = getCurrentMissions().iterator();
		while( it.hasNext() ) {
			Mission mis = (Mission) it.next();
			if( mis.isCompleted() ) continue;
			MissionType t = mis.getType();
			boolean completed = t.handleEvent(event, mis.getMissionStatus());
			if( completed ) {
				mis.setCompleted(true);
				completedMissions.add(mis);
			}
		}
		// The follow-up runs once per event. The sound, save and XP gain of one happen together,
		// even when several missions completed; each completed mission's reward is still paid.
		if( !completedMissions.isEmpty() ) { // something completed.
			MusicManager.playTrack(MusicManager.missionComplete);
			// Saving here drops the newly completed missions from the slots.
			persistMissions();
			int xp = GameActivity.getPref().getInt(XP, 0);
			xp++;
			SharedPreferences.Editor ed = GameActivity.getPref().edit();
			ed.putInt(XP, xp);
			ed.commit();
			// PlayGame is notified only when a game instance exists; rewards are paid either way.
			if( PlayGame.getI() != null ) PlayGame.getI().addCompletedMissions(completedMissions);
			Iterator it2 = completedMissions.iterator();
			while( it2.hasNext() ) {
				Mission mission = (Mission) it2.next();
				MenuISF.addCoins(mission.getReward());
			}
		}
	}
	
}
