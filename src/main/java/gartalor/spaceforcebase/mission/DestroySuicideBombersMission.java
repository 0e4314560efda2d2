/*
 * Defines a mission to destroy a number of suicide astronauts, counted across games. createStatus
 * sets the target from xp. handleEvent counts each destroyed ship that is a SuicideAstro or a
 * subclass of it. Both the target and the count are persisted as plain integers, so reviveStatus
 * restores progress.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.SuicideAstro;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroySuicideBombersMission extends MissionType<DestroySuicideBombersMission.Status> {
    @Override
    public Status createStatus(int xp) {
        // There is an upper bound only. xp 0 still yields a target of 20.
        if (xp > 20)
            return null;

        Status status = new Status();
        // For example, xp 5 gives 70 astronauts and a reward of 70 * 20 = 1400.
        status.suicidersToDestroy = xp * 10 + 20;
        return status;
    }

    @Override
    public int getReward(Status status) {
        return status.suicidersToDestroy * 20;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();

        // param comes from persistParam and status from persistStatus, and each is a single
        // integer. A non-numeric string throws NumberFormatException.
        ret.suicidersToDestroy = Integer.valueOf(param);
        ret.suicidersDestroyed = Integer.valueOf(status);

        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_suicide, false);
    }

    @Override
    public String getMissionText(Status status) {
        return "Destroy " + status.suicidersToDestroy + " suicide astronauts.";
    }

    @Override
    public String getStatusText(Status status) {
        return (status.suicidersToDestroy - status.suicidersDestroyed) + " suicide astronauts remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;

        if (event instanceof EnemyDestroyedEvent) {
            if (SuicideAstro.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.suicidersDestroyed++;
                // ">=" returns completion even if the count passes the target.
                if (status.suicidersDestroyed >= status.suicidersToDestroy) {
                    return true;
                }
            }
        }

        return false;
    }

    static class Status extends MissionStatus {
        int suicidersToDestroy;
        int suicidersDestroyed = 0;

        @Override
        public String persistParam() {
            return suicidersToDestroy + "";
        }

        @Override
        public String persistStatus() {
            return suicidersDestroyed + "";
        }
    }
}
