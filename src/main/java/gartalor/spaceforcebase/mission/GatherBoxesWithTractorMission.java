/*
 * A box-gathering mission that counts only boxes caught by the ship's tractor mount. It is offered
 * to players at XP 15 to 20. handleEvent matches each collected box against the box the tractor
 * currently holds and counts a hit. Completion is reported when the count reaches the target.
 * Target and count persist as the param and status strings.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;
import gartalor.spaceforcebase.playermount.PlayerMountTractor;

public class GatherBoxesWithTractorMission extends MissionType<GatherBoxesWithTractorMission.Status> {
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
		// Any XP outside 15..20 yields null, so this type is skipped by MissionType.getMission.
		if( xp < 15 || xp > 20 ) return null;
		Status ret = new Status();
		xp -= 14;
		// XP 15 becomes 1 and gives 8 boxes; XP 20 becomes 6 and gives 28 boxes.
		ret.boxesToGet = xp*4 + 4;
		return ret;
	}

	@Override
	public int getReward(Status status) {
		// An 8-box target pays 8*250+500 = 2500.
		return status.boxesToGet * 250 + 500;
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
		return "Gather " + status.boxesToGet + " boxes with Tractor beam.";
	}

	@Override
	public String getStatusText(Status status) {
		return (status.boxesToGet - status.boxesGot) + " boxes remaining.";
	}

	@Override
	public Bitmap getImage(Status status) {
		return GameApplication.getBitmap(R.drawable.pm_tractor,false);
	}
	
	@Override
	public boolean incompatible(MissionType other) {
		// Plain GatherBoxesMission does not name this type back, which is why
		// MissionType.getMission tests incompatibility in both directions.
		if( other instanceof GatherBoxesMission ) return true;
		return super.incompatible(other);
	}
	
	@Override
	public boolean handleEvent(MissionEvent event, MissionStatus missionStatus) {
		Status status = (Status)missionStatus;
		if( event instanceof BoxCollectedEvent ) {
			// A ship without a tractor mount yields null, so no box is counted.
			PlayerMountTractor tractor = PlayGame.getPlayerShip().getMountOfType(PlayerMountTractor.class);
			// Identity comparison: only the exact box object held by the tractor counts, not
			// another box of the same kind.
			if( tractor != null && tractor.getBonusBox() == ((BoxCollectedEvent)event).getBonusBox() ) {
				status.boxesGot++;
				if( status.boxesToGet <= status.boxesGot ) return true;
			}
		}
		return false;
	}
}
