/*
 * A supply-box mission whose target count comes from the player's experience level. createStatus
 * sets the target and handleEvent adds one for each collected box of any kind. Completion is
 * reported once the count reaches the target. Target and count are saved as the param and status
 * strings, and reviveStatus parses them back.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class GatherBoxesMission extends MissionType<GatherBoxesMission.Status> {
	static class Status extends MissionStatus {
		int boxesToGet;
		int boxesGot = 0;
		@Override
		public String persistParam() { return "" + boxesToGet; }
		@Override
		public String persistStatus() { return "" + boxesGot; }
	}
	
	@Override
	public Status createStatus(int xp) {
		// The mission is only offered up to XP 18; null tells MissionType.getMission to try
		// another type.
		if( xp > 18 ) return null;
		Status ret = new Status();
		// For example, XP 3 gives 3*2+5 = 11 boxes and XP 18 gives 41.
		ret.boxesToGet = (xp*2)+5;
		return ret;
	}

	@Override
	public int getReward(Status status) {
		// A target of 11 boxes pays 2200.
		return status.boxesToGet * 200;
	}

	@Override
	public MissionStatus reviveStatus(String status, String param) {
		Status ret = new Status();
		ret.boxesToGet = Integer.valueOf(param);
		ret.boxesGot = Integer.valueOf(status);
		return ret;
	}

	@Override
	public String getMissionText(Status status) {
		return "Gather " + status.boxesToGet + " supply boxes.";
	}

	@Override
	public String getStatusText(Status status) {
		return (status.boxesToGet - status.boxesGot) + " boxes remaining.";
	}

	@Override
	public Bitmap getImage(Status status) {
		return GameApplication.getBitmap(R.drawable.mis_boxes,false);
	}
	
	@Override
	public boolean handleEvent(MissionEvent event, MissionStatus missionStatus) {
		Status status = (Status)missionStatus;
		if( event instanceof BoxCollectedEvent ) {
			status.boxesGot++;
			// The <= test means a count that passes the target still reports completion.
			if( status.boxesToGet <= status.boxesGot ) return true;
		}
		return false;
	}
}
