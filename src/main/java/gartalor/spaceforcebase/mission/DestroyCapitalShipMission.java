/*
 * Defines a mission to destroy a number of capital ships, meaning enemies whose class is Boss or a
 * subclass of it. The kill count may span several games, because handleEvent never resets it, and
 * persistStatus saves it alongside the target so that reviveStatus can restore both. createStatus
 * picks one to three ships from xp, and getReward pays 1500 per ship on top of 1000.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyCapitalShipMission extends MissionType<DestroyCapitalShipMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only xp values 1 to 14 give a mission.
        if (xp < 1 || xp > 14) {
            return null;
        }
        Status ret = new Status();
        // xp 1-6 need one ship, 7-12 need two, and 13-14 need three.
        ret.shipsToDestroy = (xp - 1) / 6 + 1;
        return ret;
    }

    @Override
    public int getReward(Status status) {
        // One ship pays 2500 and three ships pay 5500.
        return 1000 + status.shipsToDestroy * 1500;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // A blank param restores a one-ship mission with no kills and ignores the status string.
        if (param.trim().length() == 0) {
            ret.shipsDestroyed = 0;
            ret.shipsToDestroy = 1;
        } else {
            ret.shipsToDestroy = Integer.valueOf(param);
            // Otherwise the status string holds the kills saved by persistStatus, and
            // Integer.valueOf throws NumberFormatException if it is not a number.
            ret.shipsDestroyed = Integer.valueOf(status);
        }
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_capital, false);
    }

    @Override
    public String getMissionText(Status status) {
        return status.shipsToDestroy == 1 ? "Destroy an enemy capital ship." : "Destroy " + status.shipsToDestroy + " enemy capital ships.";
    }

    @Override
    public String getStatusText(Status status) {
        // For a single ship a hint replaces the count, since the remaining count would stay at 1
        // until completion.
        return status.shipsToDestroy == 1 ? "Appears in end of campaign levels." : (status.shipsToDestroy - status.shipsDestroyed) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof EnemyDestroyedEvent) {
            // isAssignableFrom matches Boss and every subclass of it; any other destroyed enemy
            // leaves the count unchanged.
            if (Boss.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                // Uses >= so kills past the target still report completion.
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
