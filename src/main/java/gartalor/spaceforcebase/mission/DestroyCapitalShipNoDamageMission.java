/*
 * Defines a mission to destroy capital ships, meaning enemies of class Boss or a subclass, without
 * having been hit earlier in the same game. handleEvent keeps a damageTaken flag that
 * DamageTakenEvent sets and GameStartedEvent clears, and counts a boss kill only while the flag is
 * clear. The kill count carries over between games and is persisted with the target. The flag is
 * not persisted, so a revived status treats the current game as undamaged.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.mission.event.DamageTakenEvent;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyCapitalShipNoDamageMission extends MissionType<DestroyCapitalShipNoDamageMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only xp 18, 22 and 26 pass these tests.
        if (xp < 15 || xp > 28 || xp % 4 != 2) {
            return null;
        }
        Status ret = new Status();
        // xp 18 needs one ship, 22 needs two and 26 needs three.
        ret.shipsToDestroy = (xp - 13) / 6 + 1;
        return ret;
    }

    @Override
    public int getReward(Status status) {
        // One ship pays 4500 and three ships pay 10500.
        return 1500 + status.shipsToDestroy * 3000;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // A blank param gives a one-ship mission with no kills and ignores the status string.
        if (param.trim().length() == 0) {
            ret.shipsDestroyed = 0;
            ret.shipsToDestroy = 1;
        } else {
            ret.shipsToDestroy = Integer.valueOf(param);
            ret.shipsDestroyed = Integer.valueOf(status);
        }
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_capital_no_damage, false);
    }

    @Override
    public String getMissionText(Status status) {
        // Together with getMissionText2 this forms one sentence split over two lines.
        return status.shipsToDestroy == 1 ? "Destroy an enemy capital ship" : "Destroy " + status.shipsToDestroy + " enemy capital ships";
    }

    @Override
    public String getMissionText2(Status status) {
        return "without taking damage";
    }

    @Override
    public String getStatusText(Status status) {
        // A single-ship mission shows a hint instead of a remaining count.
        return status.shipsToDestroy == 1 ? "Appears in end of campaign levels." : (status.shipsToDestroy - status.shipsDestroyed) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof DamageTakenEvent) {
            // Once set, the flag stays until the next game starts, so no boss kill later in that
            // game counts.
            status.damageTaken = true;
        }
        if (event instanceof GameStartedEvent) {
            status.damageTaken = false;
        }
        if (event instanceof EnemyDestroyedEvent) {
            // Only kills made without damage in the current game count
            if (!status.damageTaken && Boss.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                // Uses >= so a kill past the target still reports completion.
                return status.shipsDestroyed >= status.shipsToDestroy;
            }
        }
        return false;
    }

    static class Status extends MissionStatus {
        int shipsToDestroy;
        int shipsDestroyed = 0;
        /**
         * Lasts for the current game only; persistStatus saves just the kill count.
         */
        boolean damageTaken = false;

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
