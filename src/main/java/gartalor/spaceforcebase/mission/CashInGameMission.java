/*
 * Defines a mission to earn a cash target within one game. createStatus derives the target from xp
 * with a power curve rounded down to a multiple of 500, getReward pays about a third of it, and
 * handleEvent sums CashEarnedEvent amounts until the target is reached. Only the target is
 * persisted; the running total resets on GameStartedEvent and is not saved.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.event.CashEarnedEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class CashInGameMission extends MissionType<CashInGameMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only even xp values above 20 are rejected. Every xp up to 20 and every odd xp is accepted.
        if (xp > 20 && xp % 2 == 0) {
            return null;
        }
        Status status = new Status();
        // Example: xp 10 gives 1000 + 500 * 12.589, truncated to 7294.
        status.cashToGet = (int) (1000 + 500 * Math.pow(xp, 1.1));
        // Rounds down to a multiple of 500, so 7294 becomes 7000; xp 0 gives exactly 1000.
        status.cashToGet = status.cashToGet / 500 * 500;

        return status;
    }

    @Override
    public int getReward(Status status) {
        int reward = 100 + status.cashToGet / 3;
        // Rounds down to a multiple of 25: for a 7000 target, 100 + 2333 = 2433, which becomes
        // 2425.
        reward -= reward % 25;
        return reward;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // The status string is ignored since cashGot is not persisted.
        ret.cashToGet = Integer.valueOf(param);
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_shekels, false);
    }

    @Override
    public String getMissionText(Status status) {
        // The sentence is finished on a second line by getMissionText2.
        return "Earn " + Utils.formatShekels(status.cashToGet) +" " + GameApplication.getI().getCashString(false) + " in a single";
    }

    @Override
    public String getMissionText2(Status status) {
        return "game.";
    }

    @Override
    public String getStatusText(Status status) {
        if (!PlayGame.inPlay()) return "";
        return Utils.formatShekels(status.cashToGet - status.cashGot) + " " + GameApplication.getI().getCashString(false) + " remaining!";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof GameStartedEvent) {
            // Each game starts from zero, which makes the target apply to a single game.
            status.cashGot = 0;
        }
        if (event instanceof CashEarnedEvent) {
            status.cashGot += ((CashEarnedEvent) event).getCash();
            // True once the total reaches or passes the target, so one large event can complete
            // it.
            return status.cashToGet <= status.cashGot;
        }
        return false;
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
            return "";
        }
    }
}
