/*
 * Defines a mission to fight a given enemy faction in survival mode for a number of seconds
 * without taking damage. The faction is chosen from xp and a random spread, and the duration comes
 * from xp and the faction's hardness. The faction and duration persist as "name;secs", while the
 * running count does not. handleEvent counts matching seconds and sets the count back to zero on a
 * new game or on any DamageTakenEvent, so the target must be reached in one unbroken stretch
 * without damage.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.mission.event.DamageTakenEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;
import gartalor.spaceforcebase.mission.event.SecondPassedEvent;

public class SurviveAgainstEnemyNoDamageMission extends MissionType<SurviveAgainstEnemyNoDamageMission.Status>{

    /**
     * Per-faction icon cache with both a shield and a clock overlay, rebuilt when a bitmap has
     * been recycled.
     */
    private static Map<EnemyFaction,Bitmap> factionImageMap = new HashMap<>();

    @Override
    public SurviveAgainstEnemyNoDamageMission.Status createStatus(int xp) {
        SurviveAgainstEnemyNoDamageMission.Status ret = null;
        // Any xp outside 7..100 gives null.
        if( xp >= 7 && xp <= 100 ) {
            ret = new SurviveAgainstEnemyNoDamageMission.Status();
            // This starts at xp 7 and uses a wider random offset and shifted faction bands
            // compared with the plain survive mission.
            int r = xp*2+Utils.randint(-22,22);
            ret.faction = EnemyFaction.hamas;
            // Bands of r: below 35, 55, 80, 100 and 115, then anything higher. For xp 40, r is
            // 58..102, which reaches the third, fourth or fifth band.
            if( r < 35 ) ret.faction = EnemyFaction.hamas;
            else if( r < 55 ) ret.faction = EnemyFaction.hezbollah;
            else if( r < 80 ) ret.faction = EnemyFaction.syria;
            else if( r < 100 ) ret.faction = EnemyFaction.iran;
            else if( r < 115 ) ret.faction = EnemyFaction.alquaeda;
            else ret.faction = EnemyFaction.reich;
            // Every division is integer division, rounding down to a multiple of 5. xp 40 with
            // hardness 5: (240/5 + 20 + 40)/5*5 = 105 seconds.
            ret.secsToSurvive = (((6*xp)/getHardness(ret)+20)+1*xp)/5*5;
        }
        return ret;
    }

    private int getHardness(SurviveAgainstEnemyNoDamageMission.Status status) {
        // Hardness 2 to 7 follows band order, with 2 as the fallback for any other faction.
        return (status.faction == EnemyFaction.hamas)?2:
                (status.faction == EnemyFaction.hezbollah)?3:
                        (status.faction == EnemyFaction.syria)?4:
                                (status.faction == EnemyFaction.iran)?5:
                                        (status.faction == EnemyFaction.alquaeda)?6:
                                                (status.faction == EnemyFaction.reich)?7:2;
    }

    @Override
    public int getReward(SurviveAgainstEnemyNoDamageMission.Status status) {
        // Pure integer arithmetic, so the result is truncated to hundreds. For 105 seconds at
        // hardness 5: 105*6*8 = 5040, then 5040/100 = 50, which gives 5000.
        return status.secsToSurvive*6*(getHardness(status)+3)/100*100;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        SurviveAgainstEnemyNoDamageMission.Status ret = new SurviveAgainstEnemyNoDamageMission.Status();
        String[] p = param.split(";");
        ret.secsToSurvive = Integer.valueOf(p[1]);
        // p[0] is the faction name and p[1] the seconds; the status string is ignored and survived
        // starts at 0.
        ret.faction = EnemyFaction.factions.get(p[0]);
        return ret;
    }

    @Override
    public Bitmap getImage(SurviveAgainstEnemyNoDamageMission.Status status) {
        Bitmap fb = factionImageMap.get(status.faction);
        if( fb == null || fb.isRecycled() ) {
            fb = EnemyMissionUtil.getFactionImage(status.faction);
            // Both overlays are drawn onto this new mutable copy, shield first and clock on top,
            // leaving the bitmap from getFactionImage unchanged.
            fb = fb.copy(fb.getConfig(),true);
            EnemyMissionUtil.addShieldImage(fb);
            EnemyMissionUtil.addClockImage(fb);
            factionImageMap.put(status.faction,fb);
            GameApplication.saveBitmap(fb);
        }
        return fb;
    }

    @Override
    public String getMissionText(SurviveAgainstEnemyNoDamageMission.Status status) {
        return "Fight "+status.faction.getNameShort()+" for "+Utils.formatSeconds(status.secsToSurvive)+" secs with";
    }

    @Override
    public String getMissionText2(SurviveAgainstEnemyNoDamageMission.Status status) {
        return "no damage in survival mode.";
    }

    @Override
    public String getStatusText(SurviveAgainstEnemyNoDamageMission.Status status) {
        String ret = "";
        if (PlayGame.inPlay()) {
            // Empty before the first counted second and again after any reset to zero, such as
            // right after taking damage.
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
        SurviveAgainstEnemyNoDamageMission.Status status = (SurviveAgainstEnemyNoDamageMission.Status) ms;
        if( e instanceof GameStartedEvent ) {
            status.survived = 0;
        }
        if( e instanceof DamageTakenEvent ) {
            // Taking damage restarts the count, which is what enforces the no-damage requirement.
            status.survived = 0;
        }
        // Seconds count only in survival mode against this mission's faction, in a game instance
        // that exists.
        if( e instanceof SecondPassedEvent && PlayGame.getI() != null && PlayGame.getI().getSurvival() && PlayGame.getI().getEnemyFaction() == status.faction) {
            status.survived ++;
            if( status.secsToSurvive <= status.survived ) ret = true;
        }
        return ret;
    }

    static class Status extends MissionStatus {
        /**
         * Current unbroken streak of seconds; not persisted.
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
