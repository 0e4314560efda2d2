/*
 * A mission to pick up a weapon box of one chosen effect while that effect is already active.
 * createStatus maps specific XP levels to an effect. The effect name is persisted as the param,
 * and there is no progress string. reviveStatus looks the effect up again by name. The image is
 * the effect's icon with an overload badge drawn on it, cached per effect.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusBox;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class OverloadWeaponMission extends MissionType<OverloadWeaponMission.Status> {
	static class Status extends MissionStatus {
		Effect toOverload;
		@Override
		public String persistParam() { return toOverload.getName(); }
		@Override
		public String persistStatus() { return ""; }
	}
	
	@Override
	public Status createStatus(int xp) {
		Status ret = new Status();
		// Only XP 5 to 8, 20 and 21 produce this mission; every other XP returns null.
		if( xp == 5 ) ret.toOverload = Effect.LASER;
		else if( xp == 6 ) ret.toOverload = Effect.ROCKET;
		else if( xp == 7 ) ret.toOverload = Effect.PLASMA;
		else if( xp == 8 ) ret.toOverload = Effect.FLAME;
		else if( xp == 20 ) ret.toOverload = Effect.BOLT;
		else if( xp == 21 ) ret.toOverload = Effect.GUIDED;
		else return null;
		return ret;
	}
	
	@Override
	public int getReward(Status status) {
		// The reward is the same for every effect.
		return 1500;
	}
	
	@Override
	public MissionStatus reviveStatus(String status, String param) {
		Status ret = new Status();
		ret.toOverload = Effect.nameToEffectMap.get(param);
		return ret;
	}
	
	@Override
	public String getMissionText(Status status) {
		return "Achieve " + status.toOverload.getName() + " overloading.";
	}
	
	@Override
	public String getMissionText2(Status status) {
		return "Get two weapon boxes in a row.";
	}
	
	@Override
	public String getStatusText(Status status) {
		// During play, while the target effect is active, a hint is shown; otherwise the status
		// text is empty.
		if( PlayGame.inPlay() && status.toOverload.isActive() ) return "Get one more " + status.toOverload.getName() + " box";
		return "";
	}
	
	/**
	 * One composed icon per effect, rebuilt if it has been recycled.
	 */
	static Map<Effect,Bitmap> bitmapMap = new HashMap<Effect,Bitmap>();
	@Override
	public Bitmap getImage(Status status) {
		Bitmap b = bitmapMap.get(status.toOverload);
		if( b == null || b.isRecycled() ) {
			// A mutable copy is taken so drawing the badge does not alter the effect's own icon.
			b = status.toOverload.getIcon().copy(status.toOverload.getIcon().getConfig(),true);
			Canvas c = new Canvas(b);
			Bitmap b2 = GameApplication.getBitmap(R.drawable.mis_overload);
			// The badge is centred horizontally on the bottom edge. For example, a 64-wide icon
			// with a 32-wide badge places it at x = 32-16 = 16.
			c.drawBitmap(b2, b.getWidth()/2 - b2.getWidth()/2, b.getHeight() - b2.getHeight(), null);
			bitmapMap.put(status.toOverload, b);
			GameApplication.saveBitmap(b);
		}
		return b;
	}
	
	@Override
	public boolean handleEvent(MissionEvent event, MissionStatus missionStatus) {
		Status status = (Status)missionStatus;
		if( event instanceof BoxCollectedEvent ) {
			BonusBox b = ((BoxCollectedEvent)event).getBonusBox();
			// Completion needs a BonusEffect box of the target effect collected while that effect
			// is active.
			if( b instanceof BonusEffect && ((BonusEffect)b).getEffect() == status.toOverload && status.toOverload.isActive() ) {
				return true;
			}
		}
		return false;
	}
	
}
