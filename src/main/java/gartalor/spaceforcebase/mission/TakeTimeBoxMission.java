/*
 * Defines a mission to collect a number of boxes with the SLOW effect. The target comes from xp,
 * and each BoxCollectedEvent carrying a SLOW box raises the taken count until it reaches the
 * target. Both the target and the taken count are persisted: the target through persistParam and
 * the count through persistStatus. reviveStatus reads both back.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

/**
 * Mission to collect Time Slow boxes. Its progress is persisted and restored.
 */
public class TakeTimeBoxMission extends MissionType<TakeTimeBoxMission.Status>{

    @Override
    public Status createStatus(int xp) {
        Status ret = null;
        if( xp >= 3 && xp <= 14 ) {
            // Only odd xp values yield a mission. xp 3 needs 2 boxes and xp 13 needs 7.
            if( xp %2 != 0 ) {
                ret = new Status();
                ret.boxesToTake = xp/2+1;
            }
        }
        return ret;
    }

    @Override
    public int getReward(Status status) {
        // 2 boxes pay 900 and 7 boxes pay 2400.
        return status.boxesToTake*300+300;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // param holds the target and status holds the taken count. A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        ret.boxesToTake = Integer.valueOf(param);
        ret.taken = Integer.valueOf(status);
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        // The same drawable is used whatever the target.
        return GameApplication.getBitmap(R.drawable.mis_time_box,false);
    }

    @Override
    public String getMissionText(Status status) {
        return (status.boxesToTake == 1)?"Gather a Time Slow effect.":"Gather "+status.boxesToTake+" Time Slow effects.";
    }

    @Override
    public String getStatusText(Status status) {
        // A target of 1 shows a hint instead of a count. With 5 to take and 2 taken, it shows "3
        // remaining."
        return (status.boxesToTake == 1)?"It slows enemy spaceships!":(status.boxesToTake - status.taken) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent e, MissionStatus ms) {
        boolean ret = false;
        Status status = (Status) ms;
        if( e instanceof BoxCollectedEvent ) {
            BoxCollectedEvent bce = (BoxCollectedEvent) e;
            // Boxes with any other effect are ignored.
            if(bce.getBonusBox().getEffect() == Effect.SLOW) {
                status.taken++;
                // Uses >= so the mission completes as soon as the count reaches the target.
                if( status.taken >= status.boxesToTake ) ret = true;
            }
        }
        return ret;
    }

    static class Status extends MissionStatus {
        int boxesToTake;
        /**
         * Progress count, saved by persistStatus and restored by reviveStatus.
         */
        int taken = 0;

        public String persistParam() {
            return ""+boxesToTake;
        }

        public String persistStatus() {
            return ""+taken;
        }
    }
}
