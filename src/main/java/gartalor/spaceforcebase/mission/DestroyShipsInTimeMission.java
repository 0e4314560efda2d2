/*
 * Defines a mission to destroy a number of ships within a rolling 15-second window of game time.
 * Each SecondPassedEvent advances passed. Each kill that qualifies records the current passed
 * value in destructionSeconds, and pruneList drops entries older than the window, so the list's
 * size is the number of kills in the window. A GameStartedEvent clears both the list and the
 * counter. Only the target and secs are persisted, so kill history never survives a revive.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.types.LightArmored;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;
import gartalor.spaceforcebase.mission.event.SecondPassedEvent;

public class DestroyShipsInTimeMission extends MissionType<DestroyShipsInTimeMission.Status> {
    @Override
    public Status createStatus(int xp) {
        if (xp < 5)
            return null;

        Status status = new Status();
        // For example, xp 10 gives 21 ships. xp 40 gives 66, which is over the
        // cap, so the mission exists only for xp 5 to 39.
        status.shipsToDestroy = (int) (6 + xp * 1.5);
        // secs is used only for display and persistence. pruneList's window is its own literal 15,
        // which matches this value.
        status.secs = 15;
        if (status.shipsToDestroy > 65)
            return null;
        return status;
    }

    @Override
    public int getReward(Status status) {
        // For example, xp 10 gives 21 ships and 21 * 100 + 200 = 2300.
        return status.shipsToDestroy * 100 + 200;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();

        String[] params = param.split(";");
        ret.shipsToDestroy = Integer.valueOf(params[0]);
        ret.secs = Integer.valueOf(params[1]);

        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_destroy_in_time, false);
    }

    @Override
    public String getMissionText(Status status) {
        return "Destroy " + status.shipsToDestroy + " ships in " + Utils.formatSeconds(status.secs) + " seconds.";
    }

    @Override
    public String getStatusText(Status status) {
        // Pruning here keeps old kills from being counted when no new kill has arrived to trigger
        // a prune.
        status.pruneList();
        return status.destructionSeconds.size() + " destroyed in last " + Utils.formatSeconds(status.secs) + " seconds.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;

        if (event instanceof EnemyDestroyedEvent) {
            // Ships of LightArmored type and ships whose isTractToPlayer() is true do not count.
            if (!LightArmored.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())
                    && !((EnemyDestroyedEvent) event).getEnemyShip().isTractToPlayer()) {
                // passed only grows until a reset, so appending keeps the list in ascending order,
                // which pruneList's early exit depends on.
                status.destructionSeconds.add(Long.valueOf(status.passed));
                status.pruneList();
                if (status.destructionSeconds.size() >= status.shipsToDestroy) {
                    return true;
                }
            }
        }

        if (event instanceof GameStartedEvent) {
            status.destructionSeconds.clear();
            status.passed = 0;
        }

        if (event instanceof SecondPassedEvent) {
            status.passed++;
        }

        return false;
    }

    static class Status extends MissionStatus {
        int shipsToDestroy;
        List<Long> destructionSeconds = new LinkedList<Long>();
        int secs = 0;
        int passed = 0;

        @Override
        public String persistParam() {
            return shipsToDestroy + ";" + secs;
        }

        @Override
        public String persistStatus() {
            return "";
        }

        public void pruneList() {
            // For example, at passed 20 the cutoff is 5. A kill at second 4 is removed and one at
            // second 5 is kept.
            long seconds15sAgo = passed - 15;
            Iterator<Long> it = destructionSeconds.iterator();
            while (it.hasNext()) {
                Long killSecond = it.next();
                if (killSecond < seconds15sAgo) {
                    it.remove();
                } else {
                    // list is ordered by second, we can exit
                    break;
                }
            }
        }
    }
}
