package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class SeekPlayerAndRun extends EnemyAI<EnemyShip> {
    //region Fields

    //region CONSTANT DEFINITIONS
    /**
     * Position static variable
     */
    public static int JUST_ABOVE = -1000;
    /**
     * Position static variable
     */
    public static int ON_LEFT = -2000;
    /**
     * Position static variable
     */
    public static int ON_RIGHT = -3000;
    //endregion CONSTANT DEFINITIONS

    /**
     * Value to track if ship is seeking player, or moving away
     */
    boolean goingForPlayer = true;
    /**
     * Start positions and ship routs
     */
    float startX, startY, routs;
    /**
     * The distance required to shoot, and to start retreating
     */
    float distanceForShot;
    /**
     * Position ship is moving to when retreating
     */
    PointF wanted;
    //endregion Fields

    //region Constructors
    /**
     * <h1>Seek player, shoot at him, and then run</h1>
     * @param startX
     *      } the starting position
     * @param startY
     *      } of the ship
     * @param maxRouts
     *      - amount of runs, before ship will just leave
     * @param distanceForShot
     *      the distance required to start shooting, it will then run when the pos is half the distance
     */
    public SeekPlayerAndRun(int startX, int startY, int maxRouts, int distanceForShot) {
        this.startX = startX;
        this.startY = startY;
        routs = maxRouts;
        this.distanceForShot = distanceForShot;
    }

    /**
     * <h1>Seek player, shoot at him, and then run</h1>
     * Always starts at JUST_ABOVE.
     * @param startX
     *      } the starting position
     * @param maxRouts
     *      - amount of runs, before ship will just leave
     * @param distanceForShot
     *      the distance required to start shooting, it will then run when the pos is half the distance
     */
    public SeekPlayerAndRun(int startX, int maxRouts, int distanceForShot) {
       this(startX,JUST_ABOVE,maxRouts,distanceForShot);
    }

    //endregion Constructors

    //region Override Methods
    @Override
    public void position() {

        ship.setX(startX);
        ship.setY(startY);
        ship.setAngle(1.5707964F);
        // The sentinels are compared against the raw start values, so a real coordinate of -1000,
        // -2000 or -3000 is read as a placement mode. ON_LEFT faces angle 0 and ON_RIGHT faces π,
        // so both enter sideways.
        if (startY == JUST_ABOVE) { // means just above
            ship.setY(0 - ship.getHeight());
        }
        if (startX == ON_LEFT) { // means just on the left
            ship.setX(0 - ship.getWidth());
            ship.setAngle(0);
        }
        if (startX == ON_RIGHT) { // means just on the right
            ship.setX(PlayGame.WIDTH + ship.getWidth());
            ship.setAngle(3.1415927F);
        }
        ship.setSpeed(ship.getMaxSpeed());
    }

    @Override
    public void act(float timePassed) {
        float distToPlayer;
        float wantedAngle;
        if (ship.outOfBounds() && routs <= 0) {
            ship.removeSelf();
        }
        distToPlayer = ship.distTo(PlayGame.getPlayerShip());
        if (goingForPlayer) {
            wantedAngle = ship.getAngleToPlayer();
            ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
            if (distToPlayer <= distanceForShot) {
                ship.shootIfCan();

                // Example: a distanceForShot of 300 fires from 300 inward and turns away at 150.
                if (distToPlayer <= (distanceForShot / 2)) {
                    goingForPlayer = false;
                    routs--;
                    // Retreats toward a point far above the screen, on the side of the nearer
                    // edge. 360 is half of the 720 used for the right-edge start. wanted is always
                    // set here before the retreat branch reads it.
                    if (ship.getX() > 360) {
                        wanted = new PointF(1720, -1000);
                    } else {
                        wanted = new PointF(-1000, -1000);
                    }
                }
            }
        } else {
            wantedAngle = Utils.angleTo(ship.getCenter(), wanted);
            ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
            // Re-engages once more than 400 away while runs remain. After the last run the ship
            // stays in retreat until it leaves bounds and is removed.
            if (distToPlayer > 400 && routs > 0) {
                goingForPlayer = true;
            }
        }
    }
    //endregion Override Methods
}
