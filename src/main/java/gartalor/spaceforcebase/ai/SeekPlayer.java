package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

/**
 * A simple AI, that stupidly just goes after the player.
 */
public class SeekPlayer extends EnemyAI<EnemyShip> {
    int startX;

    //region Constructors
    public SeekPlayer(int startX) {
        this.startX=startX;
    }
    //endregion Constructors

    //region Override Methods
    @Override
    public void position() {
        // Enters just above the top edge at startX, facing π/2 at full speed.
        ship.setX(startX);
        ship.setY(0 - ship.getHeight());
        ship.setAngle(1.5707964F);
        ship.setSpeed(ship.getMaxSpeed());
    }

    @Override
    public void act(float timePassed) {
        float wantedAngle;
        if (ship.outOfBounds()) {
            ship.removeSelf();
        }
        ship.shootIfCan();
        // Once past the player and below y 600, the heading is frozen while acceleration
        // continues, so the ship leaves along its last course instead of looping back.
        if(ship.getY() > PlayGame.getPlayerShip().getY() &&  ship.getY() > 600){
            // Already past the player and low on screen: stop turning
        }
        else {
            wantedAngle = ship.getAngleToPlayer();
            ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
        }
        ship.accelerate(timePassed);
    }
    //endregion Override Methods
}
