/*
 * Defines a mission to collect a set number of supply boxes within one game. createStatus turns
 * the player's xp into a box target, getReward and the text methods read that target, and
 * handleEvent counts boxes until the target is met. Only the target is saved through persistParam
 * and read back by reviveStatus; the count of collected boxes is not, so a revived status starts
 * from zero.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class BoxesInGameMission extends MissionType<BoxesInGameMission.Status> {

    @Override
    public Status createStatus(int xp) {
        // Only xp that is at most 30 and a multiple of 3 gives a mission; any other value returns
        // null.
        if (xp > 30 || xp % 3 != 0) {
            return null;
        }
        Status status = new Status();
        // Examples: xp 0 needs 2 boxes, xp 15 needs 7 and xp 30 needs 12.
        status.boxesToGet = xp / 3 + 2;
        return status;
    }

    @Override
    public int getReward(Status status) {
        // 2 boxes pay 800 and 12 boxes pay 3800.
        return 200 + status.boxesToGet * 300;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();
        // The status string is ignored because progress is never saved.
        ret.boxesToGet = Integer.valueOf(param);
        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        return GameApplication.getBitmap(R.drawable.mis_boxes_in_mission, false);
    }

    @Override
    public String getMissionText(Status status) {
        return "Get " + status.boxesToGet + " supply boxes in a single game.";
    }

    @Override
    public String getStatusText(Status status) {
        // The remaining count is shown only during play.
        if (!PlayGame.inPlay()) return "";
        return (status.boxesToGet - status.boxesGot) + " boxes remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;
        if (event instanceof GameStartedEvent) {
            // The count restarts with each game, which makes the target apply to a single game.
            status.boxesGot = 0;
        }
        if (event instanceof BoxCollectedEvent) {
            status.boxesGot++;
            // True on the box that reaches the target, and on any later box in the same game.
            return status.boxesToGet <= status.boxesGot;
        }
        return false;
    }

    @Override
    public boolean incompatible(MissionType type) {

        // Cannot run alongside the box gathering mission; other types fall back to the base rule.
        if (type instanceof GatherBoxesMission) {
            return true;
        }
        return super.incompatible(type);
    }

    static class Status extends MissionStatus {
        int boxesGot = 0;
        int boxesToGet;

        @Override
        public String persistParam() {
            return "" + boxesToGet;
        }

        @Override
        public String persistStatus() {
            // Empty because boxesGot only lasts for the current game.
            return "";
        }
    }
}
