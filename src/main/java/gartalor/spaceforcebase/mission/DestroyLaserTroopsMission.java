package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.Commando;
import gartalor.spaceforcebase.enemies.Stormtrooper;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyLaserTroopsMission extends MissionType<DestroyLaserTroopsMission.TMStatus> {

    @Override
    public TMStatus createStatus(int id) {
        // Only ids 12 to 35 give a mission.
        if (id < 12 || id > 35) {
            return null;
        }
        TMStatus ret = new TMStatus();
        // Id 12 needs 80 troopers and id 35 needs 195.
        ret.troopsToDestroy = id * 5 + 20;
        return ret;
    }

    @Override
    public int getReward(TMStatus status) {
        // Example: 80 troopers pay 2800.
        return status.troopsToDestroy * 35;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        TMStatus ret = new TMStatus();
        ret.troopsToDestroy = Integer.valueOf(param);
        // Both strings must parse as integers, or Integer.valueOf throws NumberFormatException.
        ret.troopsDestroyed = Integer.valueOf(status);
        return ret;
    }

    @Override
    public Bitmap getImage(TMStatus status) {
        return GameApplication.getBitmap(R.drawable.mis_destroy_laser_troopers, false);
    }

    @Override
    public String getMissionText(TMStatus status) {
        return "Destroy " + status.troopsToDestroy + " laser troopers.";
    }

    @Override
    public String getStatusText(TMStatus status) {
        return (status.troopsToDestroy - status.troopsDestroyed) + " laser troopers remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        TMStatus status = (TMStatus) s;
        if (event instanceof EnemyDestroyedEvent) {
            // Stormtroopers, commandos and their subclasses each add one. The total carries across
            // games.
            if (Stormtrooper.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass()) || Commando.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.troopsDestroyed++;
                return status.troopsDestroyed >= status.troopsToDestroy;
            }
        }
        return false;
    }

    static class TMStatus extends MissionStatus {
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
