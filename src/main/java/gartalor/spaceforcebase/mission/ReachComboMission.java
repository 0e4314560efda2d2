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

/**
 * Mission to reach a target combo level. The only state is the target, so no progress is stored.
 */
public class ReachComboMission extends MissionType<ReachComboMission.TMStatus>{

    static Map<Integer,Bitmap> bitmapMap = new HashMap<>();

    @Override
    public ReachComboMission.TMStatus createStatus(int level) {
        ReachComboMission.TMStatus ret = null;
        if( level >= 6 && level <= 34 && level %3 == 1 ) {
            ret = new ReachComboMission.TMStatus();
            ret.comboToGet = level/3;
        }
        return ret;
    }

    @Override
    public int getReward(ReachComboMission.TMStatus status) {
        // Combo 5 pays 5000.
        return status.comboToGet * 1000;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        ReachComboMission.TMStatus ret = new ReachComboMission.TMStatus();
        // param is the decimal target written by persistParam. A non-numeric value throws
        // NumberFormatException.
        ret.comboToGet = Integer.valueOf(param);
        return ret;
    }

    @Override
    public Bitmap getImage(ReachComboMission.TMStatus status) {
        // One bitmap is cached per combo value and redrawn if it has been recycled.
        Bitmap ret = bitmapMap.get(status.comboToGet);
        if( ret == null || ret.isRecycled() ) {
            // 30x30 badge: a translucent full-size disc in the combo colour with an opaque dot of
            // radius 6 at its centre.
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
    public String getMissionText(ReachComboMission.TMStatus status) {
        return "Reach combo level "+status.comboToGet+": Attack";
    }

    @Override
    public String getMissionText2(ReachComboMission.TMStatus status) {
        return "enemies without taking damage";
    }

    @Override
    public String getStatusText(ReachComboMission.TMStatus status) {
        String ret = "";
        if( PlayGame.getI() != null && PlayGame.getI().getComboLevel() > 0 ) {
            // Target 5 at combo 3 reads "2 levels remaining". Only exactly 1 uses the singular.
            int cnt = status.comboToGet - PlayGame.getI().getComboLevel();
            ret = cnt + ((cnt == 1)?" level":" levels")+" remaining";
        }
        return ret;
    }

    @Override
    public boolean handleEvent(MissionEvent e, MissionStatus ms) {
        boolean ret = false;
        ReachComboMission.TMStatus status = (ReachComboMission.TMStatus) ms;
        if( e instanceof ComboReachedEvent ) {
            ComboReachedEvent cre = (ComboReachedEvent) e;
            // Any combo at or above the target completes the mission, so overshooting it still
            // counts.
            if(status.comboToGet <= cre.getComboToReach()) ret = true;
        }
        return ret;
    }

    static class TMStatus extends MissionStatus {
        int comboToGet;

        public String persistParam() {
            return ""+comboToGet;
        }

        public String persistStatus() {
            return "";
        }
    }
}
