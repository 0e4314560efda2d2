package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.SuicideAstro;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

/**
 * Counts SuicideAstro kills across games. The counter is never reset on game start and is saved
 * through persistStatus.
 */
public class DestroySuicideBombersMission extends MissionType<DestroySuicideBombersMission.TMStatus> {
    @Override
    public TMStatus createStatus(int experience) {
        // There is an upper bound only. Experience 0 still yields a target of 20.
        if (experience > 20)
            return null;

        TMStatus status = new TMStatus();
        // For example, experience 5 gives 70 astronauts and a reward of 70 * 20 = 1400.
        status.suicidersToDestroy = experience * 10 + 20;
        return status;
    }

    @Override
    public int getReward(TMStatus status) {
        return status.suicidersToDestroy * 20;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        TMStatus ret = new TMStatus();

        // The param holds the target and the status holds progress, matching persistParam and
        // persistStatus. Integer.valueOf throws if either is not a number.
        ret.suicidersToDestroy = Integer.valueOf(param);
        ret.suicidersDestroyed = Integer.valueOf(status);

        return ret;
    }

    @Override
    public Bitmap getImage(TMStatus status) {
        return GameApplication.getBitmap(R.drawable.mis_suicide, false);
    }

    @Override
    public String getMissionText(TMStatus status) {
        return "Destroy " + status.suicidersToDestroy + " suicide astronauts.";
    }

    @Override
    public String getStatusText(TMStatus status) {
        return (status.suicidersToDestroy - status.suicidersDestroyed) + " suicide astronauts remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        TMStatus status = (TMStatus) s;

        if (event instanceof EnemyDestroyedEvent) {
            // Subclasses of SuicideAstro count too.
            if (SuicideAstro.class.isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.suicidersDestroyed++;
                if (status.suicidersDestroyed >= status.suicidersToDestroy) {
                    return true;
                }
            }
        }

        return false;
    }

    static class TMStatus extends MissionStatus {
        int suicidersToDestroy;
        int suicidersDestroyed = 0;

        @Override
        public String persistParam() {
            return suicidersToDestroy + "";
        }

        @Override
        public String persistStatus() {
            return suicidersDestroyed + "";
        }
    }
}
