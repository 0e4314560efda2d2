package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.freighter.Freighter;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyFreightersMission extends MissionType<DestroyFreightersMission.TMStatus> {

    @Override
    public TMStatus createStatus(int id) {
        // Only an upper limit is checked. Id 0 needs one ship and id 10 needs eleven.
        if (id > 10) {
            return null;
        }
        TMStatus ret = new TMStatus();
        ret.shipsToDestroy = id + 1;
        return ret;
    }

    @Override
    public int getReward(TMStatus status) {
        // Example: one ship pays 400 and eleven ships pay 2400.
        return 200 + status.shipsToDestroy * 200;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        TMStatus ret = new TMStatus();
        // There is no blank-param fallback here, so both strings must parse as integers.
        ret.shipsToDestroy = Integer.valueOf(param);
        ret.shipsDestroyed = Integer.valueOf(status);
        return ret;
    }

    @Override
    public Bitmap getImage(TMStatus status) {
        return GameApplication.getBitmap(R.drawable.mis_freighters, false);
    }

    @Override
    public String getMissionText(TMStatus status) {
        return status.shipsToDestroy == 1 ? "Destroy an enemy supply ship." : "Destroy " + status.shipsToDestroy + " enemy supply ships.";
    }

    @Override
    public String getStatusText(TMStatus status) {
        // A single-ship mission shows a hint instead of a count.
        return status.shipsToDestroy == 1 ? "They carry weapons and bonuses!" : (status.shipsToDestroy - status.shipsDestroyed) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        TMStatus status = (TMStatus) s;
        if (event instanceof EnemyDestroyedEvent) {
            // Counts Freighter and any subclass. The total is saved and is never reset at game
            // start, so it adds up across games.
            if (Freighter.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                return status.shipsDestroyed >= status.shipsToDestroy;
            }
        }
        return false;
    }

    static class TMStatus extends MissionStatus {
        int shipsToDestroy;
        int shipsDestroyed = 0;

        @Override
        public String persistParam() {
            return "" + shipsToDestroy;
        }

        @Override
        public String persistStatus() {
            return "" + shipsDestroyed;
        }
    }
}
