package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

/**
 * Mission to collect Time Slow boxes. Unlike the other missions, its progress is persisted and
 * restored.
 */
public class TakeTimeBoxMission extends MissionType<TakeTimeBoxMission.TMStatus>{

    @Override
    public TMStatus createStatus(int level) {
        TMStatus ret = null;
        if( level >= 3 && level <= 14 ) {
            // Only odd levels yield a mission. Level 3 needs 2 boxes and level 13 needs 7.
            if( level %2 != 0 ) {
                ret = new TMStatus();
                ret.boxesToTake = level/2+1;
            }
        }
        return ret;
    }

    @Override
    public int getReward(TMStatus status) {
        // 2 boxes pay 900.
        return status.boxesToTake*300+300;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        TMStatus ret = new TMStatus();
        ret.boxesToTake = Integer.valueOf(param);
        // status holds the number taken so far, as written by persistStatus.
        ret.taken = Integer.valueOf(status);
        return ret;
    }

    @Override
    public Bitmap getImage(TMStatus status) {
        return GameApplication.getBitmap(R.drawable.mis_time_box,false);
    }

    @Override
    public String getMissionText(TMStatus status) {
        return (status.boxesToTake == 1)?"Gather a Time Slow effect.":"Gather "+status.boxesToTake+" Time Slow effects.";
    }

    @Override
    public String getStatusText(TMStatus status) {
        // A single-box mission shows a hint instead of a count.
        return (status.boxesToTake == 1)?"It slows enemy spaceships!":(status.boxesToTake - status.taken) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent e, MissionStatus ms) {
        boolean ret = false;
        TMStatus status = (TMStatus) ms;
        if( e instanceof BoxCollectedEvent ) {
            BoxCollectedEvent bce = (BoxCollectedEvent) e;
            // Only boxes with the SLOW effect count, and taken keeps growing past the target.
            if(bce.getBonusBox().getEffect() == Effect.SLOW) {
                status.taken++;
                if( status.taken >= status.boxesToTake ) ret = true;
            }
        }
        return ret;
    }

    static class TMStatus extends MissionStatus {
        int boxesToTake;
        int taken = 0;

        public String persistParam() {
            return ""+boxesToTake;
        }

        public String persistStatus() {
            return ""+taken;
        }
    }
}
