/*
 * Defines a mission that completes once the player's combo level reaches a target level derived
 * from xp. createStatus turns an xp value into that target, and getReward, the texts and the icon
 * are all derived from it. Only the target is persisted, and reviveStatus parses it back.
 * handleEvent compares each ComboReachedEvent level against the target, while getStatusText reads
 * the live combo level from the running game.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.mission.event.ComboReachedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class ReachComboMission extends MissionType<ReachComboMission.Status>{

    /**
     * Icon cache keyed by target combo level and shared by every instance; an entry is redrawn
     * when its bitmap has been recycled.
     */
    static Map<Integer,Bitmap> bitmapMap = new HashMap<>();

    @Override
    public ReachComboMission.Status createStatus(int xp) {
        ReachComboMission.Status ret = null;
        // The accepted xp values are 7, 10, 13 … 34, and the target is xp/3: xp 7 gives level 2
        // and xp 34 gives level 11. Any other xp returns null.
        if( xp >= 6 && xp <= 34 && xp %3 == 1 ) {
            ret = new ReachComboMission.Status();
            ret.comboToGet = xp/3;
        }
        return ret;
    }

    @Override
    public int getReward(ReachComboMission.Status status) {
        // A target of 4 pays 4000.
        return status.comboToGet * 1000;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        ReachComboMission.Status ret = new ReachComboMission.Status();
        // param is the string from persistParam. Nothing else is restored, because completion
        // depends on a single event rather than accumulated progress.
        ret.comboToGet = Integer.valueOf(param);
        return ret;
    }

    @Override
    public Bitmap getImage(ReachComboMission.Status status) {
        Bitmap ret = bitmapMap.get(status.comboToGet);
        if( ret == null || ret.isRecycled() ) {
            // Draws a 30x30 icon in the combo level's colour: a translucent full circle of radius
            // 15, then an opaque dot of radius 6 using the same paint, which is why the alpha is
            // reset between the two draws.
            ret = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(ret);
            Paint paint = Utils.getPaint(PlayGame.getComboColor(status.comboToGet));
            paint.setAlpha(155);
            canvas.drawCircle(15, 15, 15,paint);
            paint.setAlpha(255);
            canvas.drawCircle(15, 15, 6, paint);
            bitmapMap.put(status.comboToGet, ret);
            GameApplication.saveBitmap(ret);
        }
        return ret;
    }

    @Override
    public String getMissionText(ReachComboMission.Status status) {
        return "Reach combo level "+status.comboToGet+": Attack";
    }

    @Override
    public String getMissionText2(ReachComboMission.Status status) {
        return "enemies without taking damage";
    }

    @Override
    public String getStatusText(ReachComboMission.Status status) {
        String ret = "";
        // Text appears only while a game instance exists and its combo level is above zero;
        // otherwise the result is empty. A target of 5 at level 4 gives "1 level remaining".
        if( PlayGame.getI() != null && PlayGame.getI().getComboLevel() > 0 ) {
            int cnt = status.comboToGet - PlayGame.getI().getComboLevel();
            ret = cnt + ((cnt == 1)?" level":" levels")+" remaining";
        }
        return ret;
    }

    @Override
    public boolean handleEvent(MissionEvent e, MissionStatus ms) {
        boolean ret = false;
        ReachComboMission.Status status = (ReachComboMission.Status) ms;
        if( e instanceof ComboReachedEvent ) {
            ComboReachedEvent cre = (ComboReachedEvent) e;
            // Uses <= so a reported level that jumps past the target still completes the mission.
            if(status.comboToGet <= cre.getComboLevel()) ret = true;
        }
        return ret;
    }

    static class Status extends MissionStatus {
        int comboToGet;

        public String persistParam() {
            return ""+comboToGet;
        }

        public String persistStatus() {
            return "";
        }
    }
}
