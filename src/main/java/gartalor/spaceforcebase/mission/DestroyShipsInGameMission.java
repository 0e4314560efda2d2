/*
 * Defines a mission to destroy a set number of one enemy type within a single game. createStatus
 * gets a random prototype ship from EnemyMissionUtil and sizes the target from the ship's value
 * and the player's xp. handleEvent counts kills that match the prototype's class and resets the
 * count on every GameStartedEvent, so progress never carries from one game to the next. Only the
 * target count and the prototype's class name are persisted, and a revived status always starts at
 * zero kills.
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
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.MissionEvent;

public class DestroyShipsInGameMission extends MissionType<DestroyShipsInGameMission.Status> {
    /**
     * Mission icons keyed by ship class. The map is static, so all statuses share it, and an entry
     * is rebuilt once its bitmap has been recycled.
     */
    private static Map<Class<? extends EnemyShip>, Bitmap> imageMap = new HashMap<Class<? extends EnemyShip>, Bitmap>();

    @Override
    public Status createStatus(int xp) {
        // Below xp 6 this mission is not offered. Null means "no mission" here and when no
        // prototype can be made.
        if (xp < 6)
            return null;

        Status status = new Status();
        status.prototype = EnemyMissionUtil.getEnemyPrototype(xp);
        if (status.prototype == null) {
            return null;
        }

        // Float division, then truncated. For example, value 4 at xp 8 gives 10 / 4 * 10 =
        // 25 ships.
        status.shipsToDestroy = (int) (10f / status.prototype.getValue() * (xp +2));

        return status;
    }

    @Override
    public int getReward(Status status) {
        // Integer division rounds down to a multiple of 50. For example, 10 ships of value 3 give
        // 10 * 3 * 6 + 250 = 430, then 430 / 50 * 50 = 400.
        return (status.shipsToDestroy * status.prototype.getValue() * 6 + 250) / 50 * 50;
    }

    @Override
    public MissionStatus reviveStatus(String status, String param) {
        Status ret = new Status();

        // The param is "count;class name" from persistParam. The status argument is ignored, so
        // shipsDestroyed stays 0.
        String[] params = param.split(";");
        ret.shipsToDestroy = Integer.valueOf(params[0]);

        try {
            String className = params[1];
            // Only the simple class name is kept and prefixed with the enemies package, so the
            // class must sit directly in that package.
            Class<? extends EnemyShip> clazz = (Class<? extends EnemyShip>) Class.forName("gartalor.spaceforcebase.enemies." + className.substring(className.lastIndexOf('.') + 1));
            // Rebuilt with a DoNothing AI, as in EnemyMissionUtil. Any failure to find or build
            // the class is rethrown unchecked.
            ret.prototype = clazz.getConstructor(EnemyAI.class).newInstance(new DoNothing(0, 0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return ret;
    }

    @Override
    public Bitmap getImage(Status status) {
        Bitmap bck = GameApplication.getBitmap(R.drawable.mis_target_in_game, false);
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
        // The sentence is finished by getMissionText2, for example "Destroy a X in a" followed by
        // "single game.".
        return (status.shipsToDestroy == 1 ? "Destroy a " + status.prototype.getName() : ("Destroy " + status.shipsToDestroy + " " + status.prototype.getPluralName())) + " in a";
    }

    @Override
    public String getMissionText2(Status status) {
        return "single game.";
    }

    @Override
    public String getStatusText(Status status) {
        String appearsIn = status.prototype.appearsIn();
        if (appearsIn.length() > 0) {
            appearsIn = "Tip: fight " + appearsIn;
            // "Tip: fight " is 11 characters, so a fleet name longer than 11 characters gets only
            // a period and a shorter one gets " fleets.".
            if (appearsIn.length() > 22)
                appearsIn += ".";
            else
                appearsIn += " fleets.";
        }

        // The subtraction runs before the string concatenation, so the number shown is the ships
        // still left. A one-ship target shows no status text at all.
        return status.shipsToDestroy == 1 ? "" : (status.shipsToDestroy - status.shipsDestroyed + " left. " + appearsIn);
    }

    @Override
    public boolean handleEvent(MissionEvent event, MissionStatus s) {
        Status status = (Status) s;

        if (event instanceof EnemyDestroyedEvent) {
            // isAssignableFrom also counts kills of subclasses of the prototype's class.
            if (status.prototype.getClass().isAssignableFrom(((EnemyDestroyedEvent) event).getEnemyShip().getClass())) {
                status.shipsDestroyed++;
                if (status.shipsDestroyed >= status.shipsToDestroy) {
                    return true;
                }
            }
        }

        // This is checked after the kill handling, so a new game wipes the count gathered in the
        // previous one.
        if (event instanceof GameStartedEvent) {
            status.shipsDestroyed = 0;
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
            return "";
        }
    }
}
