/*
 * Defines a mission to hold out for a number of seconds in survival mode against one enemy
 * faction. createStatus picks the faction from xp plus a random spread, then derives the duration
 * from xp and the faction's hardness. getReward uses the same hardness. The faction name and
 * duration are persisted as "name;secs" and parsed back by reviveStatus, but the survived counter
 * is not persisted. handleEvent counts seconds only while the running game is in survival mode
 * against that faction.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;
import gartalor.spaceforcebase.mission.event.SecondPassedEvent;

public class SurviveAgainstEnemyMission extends MissionType<SurviveAgainstEnemyMission.Status>{

    /**
     * One icon per faction, built from the faction image with a clock overlay, cached across
     * instances and rebuilt if recycled.
     */
    private static Map<EnemyFaction,Bitmap> factionImageMap = new HashMap<>();

    @Override
    public SurviveAgainstEnemyMission.Status createStatus(int xp) {
        SurviveAgainstEnemyMission.Status ret = null;
        // Any xp outside 2..100 gives null, meaning no mission.
        if( xp >= 2 && xp <= 100 ) {
            ret = new SurviveAgainstEnemyMission.Status();
            // The random offset spreads the faction choice around xp*2, so higher xp values tend
            // to get harder factions.
            int r = xp*2 + Utils.randint(-20,20);
            ret.faction = EnemyFaction.hamas;
            // Bands of r pick the faction: below 30, 50, 70, 90 and 105, then anything higher. For
            // xp 30, r falls in 40..80, so only the second, third or fourth band can be chosen.
            if( r < 30 ) ret.faction = EnemyFaction.hamas;
            else if( r < 50 ) ret.faction = EnemyFaction.hezbollah;
            else if( r < 70 ) ret.faction = EnemyFaction.syria;
            else if( r < 90 ) ret.faction = EnemyFaction.iran;
            else if( r < 105 ) ret.faction = EnemyFaction.alquaeda;
            else ret.faction = EnemyFaction.reich;
            // Every division here is integer division, and /5*5 rounds down to a multiple of 5.
            // xp 30 with hardness 4: (300/4 + 55 + 90)/5*5 = 220 seconds.
            ret.secsToSurvive = (((10*xp)/getHardness(ret)+55)+3*xp)/5*5;
        }
        return ret;
    }

    /**
     * Hardness runs from 2 to 7 in the same order as the bands, and any other faction falls back
     * to 2. It divides the xp term of the duration and raises the reward.
     */
    private int getHardness(SurviveAgainstEnemyMission.Status status) {
        return (status.faction == EnemyFaction.hamas)?2:
                (status.faction == EnemyFaction.hezbollah)?3:
                        (status.faction == EnemyFaction.syria)?4:
                                (status.faction == EnemyFaction.iran)?5:
                                        (status.faction == EnemyFaction.alquaeda)?6:
                                                (status.faction == EnemyFaction.reich)?7:2;
    }

    @Override
    public int getReward(SurviveAgainstEnemyMission.Status status) {
        // The cast truncates before multiplying by 100, so the reward is a multiple of 100. For
        // 220 seconds at hardness 4: 2.5*220*7.5/100 = 41.25, which gives 4100.
        return (int)(2.500*status.secsToSurvive*(3.5d+getHardness(status))/100d)*100;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        SurviveAgainstEnemyMission.Status ret = new SurviveAgainstEnemyMission.Status();
        // p[0] is the faction name, looked up in EnemyFaction.factions, and p[1] is the seconds.
        // The status string is ignored, so survived restarts at 0.
        String[] p = param.split(";");
        ret.secsToSurvive = Integer.valueOf(p[1]);
        ret.faction = EnemyFaction.factions.get(p[0]);
        return ret;
    }

    @Override
    public Bitmap getImage(SurviveAgainstEnemyMission.Status status) {
        Bitmap fb = factionImageMap.get(status.faction);
        if( fb == null || fb.isRecycled() ) {
            fb = EnemyMissionUtil.getFactionImage(status.faction);
            // Copying into a new mutable bitmap lets the clock be drawn without changing the
            // bitmap that getFactionImage returned.
            fb = fb.copy(fb.getConfig(),true);
            EnemyMissionUtil.addClockImage(fb);
            factionImageMap.put(status.faction,fb);
            GameApplication.saveBitmap(fb);
        }
        return fb;
    }

    @Override
    public String getMissionText(SurviveAgainstEnemyMission.Status status) {
        return "Hold for "+ Utils.formatSeconds(status.secsToSurvive)+" seconds against";
    }

    @Override
    public String getMissionText2(SurviveAgainstEnemyMission.Status status) {
        return status.faction.getNameShort()+" in survival mode.";
    }

    @Override
    public String getStatusText(SurviveAgainstEnemyMission.Status status) {
        String ret = "";
        if (PlayGame.inPlay()) {
            // Stays empty until the first counted second. With 220 to survive and 15 counted, it
            // shows 205 formatted seconds.
            if( status.survived != 0 ) {
                long seccnt = (long) (status.secsToSurvive - status.survived);
                ret = Utils.formatSeconds(seccnt) + " seconds remaining!";
            }
        }
        return ret;
    }

    @Override
    public boolean handleEvent(MissionEvent e, MissionStatus ms) {
        boolean ret = false;
        SurviveAgainstEnemyMission.Status status = (SurviveAgainstEnemyMission.Status) ms;
        if( e instanceof GameStartedEvent ) {
            // A new game resets the count, so the seconds must all fall within one game.
            status.survived = 0;
        }
        // Seconds count only when a game instance exists, it is in survival mode, and its enemy
        // faction matches this mission's faction.
        if( e instanceof SecondPassedEvent && PlayGame.getI() != null && PlayGame.getI().getSurvival() && PlayGame.getI().getEnemyFaction() == status.faction) {
            status.survived ++;
            if( status.secsToSurvive <= status.survived ) ret = true;
        }
        return ret;
    }

    static class Status extends MissionStatus {
        /**
         * Seconds counted in the current game; not included in persistStatus.
         */
        float survived = 0;
        int secsToSurvive;
        EnemyFaction faction;

        public String persistParam() {
            return faction.getName()+";"+secsToSurvive;
        }

        public String persistStatus() {
            return "";
        }
    }
}
