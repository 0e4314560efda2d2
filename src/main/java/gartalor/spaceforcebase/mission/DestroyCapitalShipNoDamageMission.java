package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.mission.event.DamageTakenEvent;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyCapitalShipNoDamageMission extends MissionType<DestroyCapitalShipNoDamageMission.TMStatus> {

    @Override
    public TMStatus createStatus(int id) {
        // Only ids 18, 22 and 26 pass these tests.
        if (id < 15 || id > 28 || id % 4 != 2) {
            return null;
        }
        TMStatus ret = new TMStatus();
        // Id 18 needs one ship, 22 needs two and 26 needs three.
        ret.shipsToDestroy = (id - 13) / 6 + 1;
        return ret;
    }

    @Override
    public int getReward(TMStatus status) {
        // Example: one ship pays 4500 and three ships pay 10500.
        return 1500 + status.shipsToDestroy * 3000;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        TMStatus ret = new TMStatus();
        // A blank param falls back to one ship with no progress. Otherwise both strings must parse
        // as integers.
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
    public Bitmap getImage(TMStatus status) {
        return GameApplication.getBitmap(R.drawable.mis_capital_no_damage, false);
    }

    @Override
    public String getMissionText(TMStatus status) {
        return status.shipsToDestroy == 1 ? "Destroy an enemy capital ship" : "Destroy " + status.shipsToDestroy + " enemy capital ships";
    }

    @Override
    public String getMissionText2(TMStatus status) {
        return "without taking damage";
    }

    @Override
    public String getStatusText(TMStatus status) {
        return status.shipsToDestroy == 1 ? "Appears in end of campaign levels." : (status.shipsToDestroy - status.shipsDestroyed) + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        TMStatus status = (TMStatus) s;
        // A hit blocks further kills only until the next game start clears the flag. Kills already
        // counted are kept.
        if (event instanceof DamageTakenEvent) {
            status.damageTaken = true;
        }
        if (event instanceof GameStartedEvent) {
            status.damageTaken = false;
        }
        if (event instanceof EnemyDestroyedEvent) {
            // Only kills made without damage in the current game count
            if (!status.damageTaken && Boss.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                return status.shipsDestroyed >= status.shipsToDestroy;
            }
        }
        return false;
    }

    static class TMStatus extends MissionStatus {
        int shipsToDestroy;
        int shipsDestroyed = 0;
        /**
         * Not persisted, so a restored status starts with no damage recorded.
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
