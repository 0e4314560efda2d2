/*
 * Flies an enemy ship down from above the top edge toward a target ship and, once close enough,
 * fixes it to the target at the offset where it arrived. Each tick it tries to shoot. Until
 * arrival it accelerates; after arrival it keeps the same distance and turns its offset along with
 * the target's draw angle.
 */
package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.types.Attachable;

public class SeekDisk extends EnemyAI<EnemyShip> {
    //region Fields
    boolean reached = false;
    private final EnemyShip target;
    /**
     * Reach-time values. The attached offset angle is the reach angle plus the target's later draw
     * angle minus the reach-time draw angle. For example, reach angle 1.0 with draw angle 0.5 and
     * a later draw angle of 0.8 gives 1.3.
     */
    private float angleFromTargetAtReach;
    private float drawAngleAtReach;
    private float distToTarget;
    //endregion Fields

    //region Constructors
    public SeekDisk(EnemyShip target) {
        this.target = target;
        reached=false;
    }
    //endregion Constructors

    //region Override Methods
    @Override
    public void position() {
        ship.setY(0 - ship.getHeight());
        ship.setAngle(1.5707964F);
        ship.setSpeed(ship.getMaxSpeed());
    }

    @Override
    public void act(float timePassed) {
        float wantedAngle;
        ship.shootIfCan();
        if(reached){
            // Stay attached at the same offset, rotating along with the target
            ship.setX(target.getX());
                    ship.setY(target.getY());
            float targetDrawAngle = target.getDrawAngle();

            ship.fly(distToTarget, Utils.fixAngle( angleFromTargetAtReach + targetDrawAngle - drawAngleAtReach  ));
        }


        else if ( ship.distTo(target) < (target.getWidth()/2)  ) {
          // Arrival is a centre distance below half the target's width. The cast below throws
          // ClassCastException unless the target implements Attachable.
          reached = true;
          ship.setSpeed(0);
          drawAngleAtReach = target.getDrawAngle();
          angleFromTargetAtReach = target.angleTo(ship);
          distToTarget = ship.distTo(target);
          ((Attachable) target).attach(ship);
        }
        else
        {
            ship.accelerate(timePassed);
        }
        // Turning toward the target runs in every branch, including while attached.
        wantedAngle = ship.angleTo(target);
        ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
    }
    //endregion Override Methods
}
