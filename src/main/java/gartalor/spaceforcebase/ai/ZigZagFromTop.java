/*
 * Brings a ship in above the top edge at startX and sweeps its heading back and forth. Each tick
 * adds rotateAngle times the elapsed time to the angle and reverses direction once maxAngle has
 * been swept. Only shots that shootIfCan reports as fired count down fleeAfterShot, and at zero
 * the ship switches to a Flee AI.
 */
package gartalor.spaceforcebase.ai;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class ZigZagFromTop extends EnemyAI<EnemyShip> {
    int startX;
    float startAngle;
    float rotateAngle;
    float maxAngle;
    private int fleeAfterShot = 90000;
    float rotated=0;

    public ZigZagFromTop(int startX) {
        // The default sweep width is π divided by Utils.randint(2, 4).
        this(startX, 1.5707964F, 0.22439948F, 3.1415927F/Utils.randint(2, 4));
    }
    //region Constructors
    public ZigZagFromTop(int startX, double startAngle, double rotateAngle, double maxAngle) {
        this(startX,(float)startAngle,(float)rotateAngle,(float)maxAngle);
    }
    public ZigZagFromTop(int startX, float startAngle, float rotateAngle, float maxAngle) {
        this.startX = startX;
        this.startAngle = startAngle;
        this.rotateAngle = rotateAngle;
        // Starting halfway centres the sweep on startAngle. With maxAngle 1.0 and rate 0.2, the
        // first reversal comes after 2.5 time units and each later one after 5.
        rotated = maxAngle/2;
        this.maxAngle=maxAngle;
    }

    //endregion Constructors


    public ZigZagFromTop setFleeAfterShot(int i){
        fleeAfterShot=i;
        return this;
    }

    //region Override Methods
    @Override
    public void position() {
        ship.setX(startX);
        ship.setY(0 - ship.getHeight());
        ship.setAngle(startAngle);
        ship.setSpeed(ship.getMaxSpeed());
    }

    @Override
    public void act(float timePassed) {
        if (ship.outOfBounds()) {
            ship.removeSelf();
        }
        ship.setAngle(ship.getAngle() + rotateAngle * timePassed);
        rotated +=  Math.abs(rotateAngle * timePassed);
        if(rotated >=maxAngle ) {
            // Resetting to zero drops any overshoot past maxAngle.
            rotated=0;
            rotateAngle= -rotateAngle;
        }
        if(ship.shootIfCan()){
            fleeAfterShot--;
        }
        if(fleeAfterShot <=0){
            ship.setAi(new Flee(0, 0.0F));
        }
    }
    //endregion Override Methods
}
