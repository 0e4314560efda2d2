package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

/**
 * An AI which will charge the player, shoot him, and more or less leave.<br>
 * Leaves either left or right.
 */
public class ShootPlayerAndRun extends EnemyAI<EnemyShip> {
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
     * Duration of time to wait, after the enemy shoots (<= 0 to not wait)
     */
    private float waitAfterShot=0;
    /**
     * The time left to wait before acting again
     */
    float timeToWaitNow = -1;
    /**
     * Position ship is moving to when retreating
     */
    PointF wanted;
    //endregion Fields

    //region Constructors
    /**
     * <h1>Shoot at the player, and then run</h1>
     * @param startX
     *      } the starting position
     * @param startY
     *      } of the ship
     * @param maxRoutes
     *      - amount of runs, before ship will just leave
     * @param distanceForShot
     *      the distance required to start shooting, it will then run when the pos is half the distance
     */
    public ShootPlayerAndRun(int startX, int startY, int maxRoutes, int distanceForShot) {
        this.startX = startX;
        this.startY = startY;
        routs = maxRoutes;
        this.distanceForShot = distanceForShot;
    }

    /**
     * <h1>Shoot at the player, and then run</h1>
     * Always starts at JUST_ABOVE.
     * @param startX
     *      } the starting position
     * @param maxRoutes
     *      - amount of runs, before ship will just leave
     * @param distanceForShot
     *      the distance required to start shooting, it will then run when the pos is half the distance
     */
        public ShootPlayerAndRun(int startX, int maxRoutes, int distanceForShot) {
       this(startX,JUST_ABOVE,maxRoutes,distanceForShot);
    }

    //endregion Constructors

    //region Methods

    public ShootPlayerAndRun setWaitAfterShot(float wait){
        this.waitAfterShot=wait;
        return  this;
    }
    //endregion Methods

    //region Override Methods
    @Override
    public void position() {

        ship.setX(startX);
        ship.setY(startY);
        ship.setAngle(1.5707964F);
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

        // timeToWaitNow starts at -1, so the first tick acts. While it is above zero the whole
        // tick is skipped: no turning, no firing and no out-of-bounds removal.
        timeToWaitNow -= timePassed;
        if(timeToWaitNow > 0) return;  // if timeToWaitNow is still above zero, go back

        if (ship.outOfBounds() && routs <= 0) {
            ship.removeSelf();
        }
        distToPlayer = ship.distTo(PlayGame.getPlayerShip());
        if (goingForPlayer) {
            wantedAngle = ship.getAngleToPlayer();
            ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
            // Fires only once the heading exactly equals the wanted angle, so the turn must have
            // finished on this tick.
            if (distToPlayer <= distanceForShot && ship.getAngle() == wantedAngle) {
                boolean shot = ship.shootIfCan();
                // The wait restarts after every attempt in range, even if shootIfCan fired
                // nothing. With waitAfterShot at 0, the next tick takes the timer below zero and
                // acts.
                timeToWaitNow = waitAfterShot;
                // A successful shot alone starts the retreat. Without one, the ship still turns
                // away at half of distanceForShot, for example 150 for 300.
                if (shot || distToPlayer <= (distanceForShot / 2)) {
                    goingForPlayer = false;
                    routs--;
                    // Leaves toward the upper corner on its own half of the 720-wide start range.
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
            // Re-engages beyond 400 while runs remain. Once routs reaches zero the ship keeps
            // retreating until it is out of bounds.
            if (distToPlayer > 400 && routs > 0) {
                goingForPlayer = true;
            }
        }
    }
    //endregion Override Methods
}
