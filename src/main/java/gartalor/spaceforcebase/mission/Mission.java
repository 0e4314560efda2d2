/*
 * Pairs a mission type with its status object and forwards text, image and reward requests to the
 * type. Three flags drive display and cleanup in MissionType. isNew marks a mission not yet shown.
 * isCompleted is set when the type reports completion. isShownCompleted marks a completed mission
 * that has been displayed once and is then dropped.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

public class Mission<T extends MissionStatus> {
	
	private T missionStatus;
	private MissionType<T> type;
	/**
	 * Fresh missions start as new; MissionType.loadMission clears this for missions restored from
	 * preferences.
	 */
	private boolean isNew = true;
	private boolean isCompleted = false;
	private boolean isShownCompleted = false;
	
	public void setType(MissionType<T> type) { this.type = type; }
	public MissionType getType() { return this.type; }
	public void setMissionStatus(T missionStatus) { this.missionStatus = missionStatus; }
	public T getMissionStatus() { return this.missionStatus; }
	public void setNew(boolean isNew) { this.isNew = isNew; }
	public boolean isNew() { return this.isNew; }
	public void setCompleted(boolean isCompleted) { this.isCompleted = isCompleted; }
	public boolean isCompleted() { return this.isCompleted; }
	public void setShownCompleted(boolean isShownCompleted) { this.isShownCompleted = isShownCompleted; }
	public boolean isShownCompleted() { return this.isShownCompleted; }
	
	public String getText() {
		return type.getMissionText(missionStatus);
	}

	public Bitmap getImage() {
		return type.getImage(missionStatus);
	}

	public String getStatusText() {
		return type.getStatusText(missionStatus);
	}

	public int getReward() {
		return type.getReward(missionStatus);
	}
	
	/**
	 * Types without a second line return null from getMissionText2, which becomes an empty string
	 * here.
	 */
	public String getText2() {
		String text = type.getMissionText2(missionStatus);
		if( text == null ) text = "";
		return text;
	}
	
}
