/*
 * Defines a mission to destroy a number of laser troopers, counting any destroyed enemy whose
 * class is Stormtrooper, Commando or a subclass of either. createStatus sets the target from xp,
 * getReward pays 35 per trooper, and handleEvent adds one per matching kill without resetting
 * between games. The target and the kill count are persisted as param and status and restored
 * together by reviveStatus.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.Commando;
import gartalor.spaceforcebase.enemies.Stormtrooper;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyLaserTroopsMission extends MissionType<DestroyLaserTroopsMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only xp values 12 to 35 give a mission.
        if (xp < 12 || xp > 35) {
            return null;
        }
        Status ret = new Status();
        // xp 12 needs 80 troopers and xp 35 needs 195.
        ret.troopsToDestroy = xp * 5 + 20;
        return ret;
    }

    @Override
    public int getReward(Status status) {
        // 80 troopers pay 2800 and 195 troopers pay 6825.
        return status.troopsToDestroy * 35;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        ret.troopsToDestroy = Integer.valueOf(param);
        // Both strings must parse as integers; there is no blank-param default here.
        ret.troopsDestroyed = Integer.valueOf(status);
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_destroy_laser_troopers, false);
    }

    @Override
    public String getMissionText(Status status) {
        return "Destroy " + status.troopsToDestroy + " laser troopers.";
    }

    @Override
    public String getStatusText(Status status) {
        // Shown in and out of play, unlike the single-game missions.
        return (status.troopsToDestroy - status.troopsDestroyed) + " laser troopers remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof EnemyDestroyedEvent) {
            // Each kill adds one, whichever of the two types it is.
            if (Stormtrooper.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass()) || Commando.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.troopsDestroyed++;
                // Returns true once the count reaches the target; every other event returns false.
                return status.troopsDestroyed >= status.troopsToDestroy;
            }
        }
        return false;
    }

    static class Status extends MissionStatus {
        int troopsToDestroy;
        int troopsDestroyed = 0;

        @Override
        public String persistParam() {
            return "" + troopsToDestroy;
        }

        @Override
        public String persistStatus() {
            return "" + troopsDestroyed;
        }
    }
}
