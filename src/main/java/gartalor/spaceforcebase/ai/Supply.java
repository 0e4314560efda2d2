package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.freighter.Freighter;

/**
 * An AI which goes towards the provided target, and when near it, will supply the target and flee.
 */
public class Supply extends EnemyAI<Freighter> {
    //region Fields
    private EnemyShip target;
    float neededDist, startX, startY, startAngle;
    //endregion Fields

    //region Constructors
    public Supply(EnemyShip target, float startX, float startY, float startAngle){
        this.target = target;
        this.startX = startX;
        this.startY = startY;
        this.startAngle = startAngle;
        // Supply triggers inside half the target's smaller side; for example, 80 by 60 gives 30.
        neededDist = Math.min(target.getWidth(), target.getHeight()) / 2;
    }
    //endregion Constructors

    //region Override Methods
    @Override
    public void act(float timePassed) {
        float wantedAngle = Utils.angleTo(ship.getCenter(), target.getCenter());
        ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
        // On arrival the freighter is unloaded, switched to Flee, plays the bonus flash at its
        // position and hands itself to target.supply. This tick still ends with a shot attempt.
        if (ship.distTo(target) < neededDist) { // if supply ship is close to target ship, set flee and supply
            ship.setLoaded(false);
            ship.setAi(new Flee(0));
            Blast.createBonus(ship.getX(), ship.getY(), 0, 0);
            target.supply(ship);
        }
        ship.shootIfCan();
    }

    @Override
    public void position() {
        ship.setX(startX);
        ship.setY(startY);
        ship.setAngle(startAngle);
        // Approaches at three quarters of max speed.
        ship.setSpeed(ship.getMaxSpeed() * .75f);
    }
    //endregion Override Methods
}
