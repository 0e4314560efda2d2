/*
 * Defines a mission to destroy a number of supply ships, meaning enemies whose class is Freighter
 * or a subclass. createStatus sets the target to xp + 1, and handleEvent counts matching kills
 * without resetting them between games. persistParam saves the target and persistStatus saves the
 * kills, and reviveStatus reads both back, so progress survives a restart.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.freighter.Freighter;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyFreightersMission extends MissionType<DestroyFreightersMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only an upper limit is checked. xp 0 needs one ship and xp 10 needs eleven.
        if (xp > 10) {
            return null;
        }
        Status ret = new Status();
        ret.shipsToDestroy = xp + 1;
        return ret;
    }

    @Override
    public int getReward(Status status) {
        // One ship pays 400 and eleven ships pay 2400.
        return 200 + status.shipsToDestroy * 200;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // There is no blank-param default here, unlike the capital ship missions; both strings
        // must parse as integers.
        ret.shipsToDestroy = Integer.valueOf(param);
        ret.shipsDestroyed = Integer.valueOf(status);
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_freighters, false);
    }

    @Override
    public String getMissionText(Status status) {
        return status.shipsToDestroy == 1 ? "Destroy an enemy supply ship." : "Destroy " + status.shipsToDestroy + " enemy supply ships.";
    }

    @Override
    public String getStatusText(Status status) {
        // A single-ship mission shows a hint in place of the remaining count.
        return status.shipsToDestroy == 1 ? "They carry weapons and bonuses!" : (status.shipsToDestroy - status.shipsDestroyed) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof EnemyDestroyedEvent) {
            // Matches Freighter and its subclasses; any other destroyed enemy is ignored.
            if (Freighter.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                // True from the kill that reaches the target onward.
                return status.shipsDestroyed >= status.shipsToDestroy;
            }
        }
        return false;
    }

    static class Status extends MissionStatus {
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
