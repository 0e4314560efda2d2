/*
 * Defines a mission to destroy a set number of one enemy type across any number of games.
 * createStatus gets a random prototype from EnemyMissionUtil and sets a target of 30 divided by
 * the ship's value, scaled by xp + 2. handleEvent adds each matching kill to shipsDestroyed and
 * has no reset on game start. persistStatus saves the count and reviveStatus reads it back, so
 * progress lasts across sessions. The mission icon is cached per ship class in a static map shared
 * by every status.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DoNothing;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyShipsMission extends MissionType<DestroyShipsMission.Status> {
    private static Map<Class<? extends EnemyShip>, Bitmap> imageMap = new HashMap<Class<? extends EnemyShip>, Bitmap>();

    @Override
    public Status createStatus(int xp) {
        // Not offered below xp 3. Null also results when no prototype can be made.
        if (xp < 3)
            return null;

        Status status = new Status();
        status.prototype = EnemyMissionUtil.getEnemyPrototype(xp);
        if (status.prototype == null) {
            return null;
        }

        // Float division, then truncated. For example, value 4 at xp 5 gives 30 / 4 * 7 =
        // 52.5, so 52 ships.
        status.shipsToDestroy = (int) (30f / status.prototype.getValue() * (xp +2));

        return status;
    }

    @Override
    public int getReward(Status status) {
        // Rounded down to a multiple of 50. For example, 52 ships of value 4 give 52 * 4 * 4 + 250
        // = 1082, which becomes 1050.
        return (status.shipsToDestroy * status.prototype.getValue() * 4 + 250) / 50 * 50;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();

        // The param is "count;class name" from persistParam. The class is resolved by its simple
        // name inside the enemies package, so it must live directly there.
        String[] params = param.split(";");
        ret.shipsToDestroy = Integer.valueOf(params[0]);

        try {
            String className = params[1];
            Class<? extends EnemyShip> clazz = (Class<? extends EnemyShip>) Class.forName("gartalor.spaceforcebase.enemies." + className.substring(className.lastIndexOf('.') + 1));
            // Any failure to find or build the class is rethrown unchecked. A DoNothing AI is used
            // because the prototype is only needed for its class, name, value and image.
            ret.prototype = clazz.getConstructor(EnemyAI.class).newInstance(new DoNothing(0, 0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The status string is the kill count from persistStatus. This brings back earlier
        // progress, which the in-game variant does not do.
        ret.shipsDestroyed = Integer.valueOf(status);

        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        Bitmap bck = GameApplication.getBitmap(R.drawable.mis_target, false);
        EnemyShip ship = status.prototype;
        Bitmap image = imageMap.get(ship.getClass());
        if (image == null || image.isRecycled()) {
            image = EnemyMissionUtil.getTargetShipBitmap(bck, ship);
            imageMap.put(ship.getClass(), image);
            GameApplication.saveBitmap(image);
        }
        return image;
    }

    @Override
    public String getMissionText(Status status) {
        return status.shipsToDestroy == 1 ? "Destroy a " + status.prototype.getName() : ("Destroy " + status.shipsToDestroy + " " + status.prototype.getPluralName());
    }

    @Override
    public String getMissionText2(Status status) {
        String appearsIn = status.prototype.appearsIn();
        // With no tip, this returns null instead of a second text line.
        if (appearsIn.length() == 0)
            return null;
        appearsIn = "Tip: engage " + appearsIn;
        // "Tip: engage " is 12 characters, so a fleet name longer than 13 characters gets only a
        // period and a shorter one gets " fleets.".
        if (appearsIn.length() > 25)
            appearsIn += ".";
        else
            appearsIn += " fleets.";
        return appearsIn;
    }

    @Override
    public String getStatusText(Status status) {
        // A one-ship target shows no progress text.
        return status.shipsToDestroy == 1 ? "" : status.shipsToDestroy - status.shipsDestroyed + " remaining.";
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;

        if (event instanceof EnemyDestroyedEvent) {
            // Kills of subclasses of the prototype's class also count.
            if (status.prototype.getClass().isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                if (status.shipsDestroyed >= status.shipsToDestroy) {
                    return true;
                }
            }
        }

        return false;
    }

    static class Status extends MissionStatus {
        int shipsToDestroy;
        int shipsDestroyed = 0;

        EnemyShip prototype;

        @Override
        public String persistParam() {
            return shipsToDestroy + ";" + prototype.getClass().getName();
        }

        @Override
        public String persistStatus() {
            return shipsDestroyed + "";
        }
    }
}
