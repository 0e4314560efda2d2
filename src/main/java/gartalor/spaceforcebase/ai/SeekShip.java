package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

/**
 * An AI which seeks the provided target
 */
public class SeekShip extends EnemyAI<EnemyShip> {
    //region Fields
    private final EnemyShip target;
    //endregion Fields

    //region Constructors
    public SeekShip(EnemyShip target) {
        this.target = target;
    }
    //endregion Constructors

    //region Override Methods
    @Override
    public void position() {
        // The ship keeps its current position
    }

    /**
     * Chases the target every tick. It fires whenever able, keeps accelerating, and turns toward
     * the target no faster than rotate speed times elapsed time.
     */
    @Override
    public void act(float timePassed) {
        float wantedAngle;
        ship.shootIfCan();
        ship.accelerate(timePassed);
        wantedAngle = ship.angleTo(target);
        ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
    }
    //endregion Override Methods
}
