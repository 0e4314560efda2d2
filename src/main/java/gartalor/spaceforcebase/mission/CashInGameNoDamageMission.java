/*
 * Defines a mission to earn a cash target in one game without being hit. createStatus sets a
 * target rounded down to a multiple of 500, and handleEvent adds each CashEarnedEvent amount to a
 * total that both GameStartedEvent and DamageTakenEvent set back to zero. The total therefore
 * holds the cash earned since the last hit or game start. Only the target survives persistence,
 * and the type declares itself incompatible with CashInGameMission.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.event.CashEarnedEvent;
import gartalor.spaceforcebase.mission.event.DamageTakenEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class CashInGameNoDamageMission extends MissionType<CashInGameNoDamageMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only odd xp values of 11 and above give a mission.
        if (xp < 10 || xp % 2 == 0) {
            return null;
        }
        Status status = new Status();
        // Example: xp 11 gives 300 * 13.98, truncated to 4194, plus 500 = 4694.
        status.cashToGet = 500 + (int)(300 * Math.pow(xp, 1.1));
        // Rounds down to a multiple of 500: 4694 becomes 4500.
        status.cashToGet = status.cashToGet / 500 * 500;

        return status;
    }

    @Override
    public int getReward(Status status) {
        // Pays half the target, so 4500 pays 2250.
        return status.cashToGet / 2;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // The status string is ignored; cashGot is never persisted.
        ret.cashToGet = Integer.valueOf(param);
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_shekels_no_damage, false);
    }

    @Override
    public String getMissionText(Status status) {
        // The sentence continues on a second line from getMissionText2.
        return "Earn " + Utils.formatShekels(status.cashToGet) +" " + GameApplication.getI().getCashString(false) + " in a single";
    }

    @Override
    public String getMissionText2(Status status) {
        return "game without taking damage.";
    }

    @Override
    public String getStatusText(Status status) {
        if (!PlayGame.inPlay()) return "";
        return Utils.formatShekels(status.cashToGet - status.cashGot) + " " + GameApplication.getI().getCashString(false)+ " remaining!";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof GameStartedEvent) {
            status.cashGot = 0;
        }
        if (event instanceof DamageTakenEvent) {
            // A hit wipes the running total rather than failing the mission: with a 4500 target,
            // earning 3000, taking damage and then earning 4500 completes it.
            status.cashGot = 0;
        }
        if (event instanceof CashEarnedEvent) {
            status.cashGot += ((CashEarnedEvent) event).getCash();
            // Only cash events can report completion; every other event returns false.
            return status.cashToGet <= status.cashGot;
        }
        return false;
    }

    @Override
    public boolean incompatible(MissionType type) {

        // Refuses to run next to the plain cash-in-a-game mission; every other type defers to the
        // base rule.
        if (type instanceof CashInGameMission) {
            return true;
        }
        return super.incompatible(type);
    }

    static class Status extends MissionStatus {
        int cashToGet;
        int cashGot = 0;

        @Override
        public String persistParam() {
            return "" + cashToGet;
        }

        @Override
        public String persistStatus() {
            // Empty because the total only lives for the current game.
            return "";
        }
    }
}
