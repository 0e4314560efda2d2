/*
 * A mission to collect a sum of coins from coin boxes. It is offered only at every fourth XP
 * level. The coin amount of each BonusCoins box is added to a running total until the total
 * reaches the target. Target and total persist as the param and status strings.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class GatherMoneyBoxesMission extends MissionType<GatherMoneyBoxesMission.Status> {
	static class Status extends MissionStatus {
		int cashToGet;
		int cashGot = 0;
		@Override
		public String persistParam() { return "" + cashToGet; }
		@Override
		public String persistStatus() { return "" + cashGot; }
	}
	
	@Override
	public Status createStatus(int xp) {
		// Only XP values 3, 7, 11, …, 127 pass; a negative XP gives a non-positive remainder and
		// is rejected too.
		if( xp % 4 != 3 || xp > 130 ) return null;
		Status ret = new Status();
		// XP 7 gives 7*500+500 = 4000; dividing and multiplying by 500 leaves 4000.
		int t = xp*500 + 500;
		t = t / 500;
		t *= 500;
		ret.cashToGet = t;
		return ret;
	}
	
	@Override
	public int getReward(Status status) {
		// A 4000 target pays 4500.
		return status.cashToGet + 500;
	}
	
	@Override
	public MissionStatus reviveStatus(String status, String param) {
		Status ret = new Status();
		ret.cashToGet = Integer.valueOf(param);
		ret.cashGot = Integer.valueOf(status);
		return ret;
	}
	
	@Override
	public String getMissionText(Status status) {
		return "Gather " + Utils.formatShekels(status.cashToGet) + " " + GameApplication.getI().getCashString(false) + " from boxes.";
	}
	
	@Override
	public String getStatusText(Status status) {
		return Utils.formatShekels(status.cashToGet - status.cashGot) + " " + GameApplication.getI().getCashString(false) + " remaining!";
	}
	
	@Override
	public Bitmap getImage(Status status) {
		return GameApplication.getBitmap(R.drawable.mis_boxes_money, false);
	}
	
	@Override
	public boolean handleEvent(MissionEvent event, MissionStatus missionStatus) {
		Status status = (Status)missionStatus;
		if( event instanceof BoxCollectedEvent ) {
			// Boxes other than BonusCoins leave the total unchanged.
			if( ((BoxCollectedEvent)event).getBonusBox() instanceof BonusCoins ) {
				BonusCoins bc = (BonusCoins)((BoxCollectedEvent)event).getBonusBox();
				// A single box can push the total past the target.
				status.cashGot += bc.getCoinsToGive();
				if( status.cashToGet <= status.cashGot ) return true;
			}
		}
		return false;
	}
}
