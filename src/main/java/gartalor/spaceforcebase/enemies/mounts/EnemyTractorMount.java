/*
 * Pulls another enemy ship toward the player. While no ship is held, act picks the closest enemy
 * ship that is marked for tracting to the player and is not leaving. It turns the mount toward
 * that ship, and once aimed it moves the ship toward the player at speed units per second. draw
 * shows a translucent blue line to it in the frames where the pull happened.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class EnemyTractorMount extends EnemyMount {
    boolean shooting = false;
    int currRocket = 0;
    EnemyShip tracting = null;
    boolean beamOn = false;
    int speed = 30; // per second

    public EnemyTractorMount(EnemyShip ship, float dist, float angleToBase) {
        super(ship, dist, angleToBase);
    }

    @Override
    public void draw(Canvas c) {
        if (beamOn && tracting != null) {
            Paint p = Utils.getPaint(Color.rgb(100, 113, 255));
            p.setAlpha(40);
            p.setStrokeWidth(12 * PlayGame.viewMultiplier);
            c.drawLine(getDrawX(), getDrawY(), tracting.getDrawX(), tracting.getDrawY(), p);
        }
        super.draw(c);
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(R.drawable.e_tractor_mount);
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // Reset every frame, so the line shows only in frames where the mount is on target.
        beamOn = false;
        if (tracting != null && tracting.leaving())
            tracting = null;
        if (tracting == null) {
            // Uses a very large radius. first is null when no ship qualifies, and then nothing
            // happens this frame.
            tracting = (EnemyShip) Utils.getClosestOfType(ENEMY, x, y, 10000, new Utils.CharVerifier() {
                @Override
                public boolean isOk(GameCharacter ch) {
                    return (ch instanceof EnemyShip) && ((EnemyShip) ch).isTractToPlayer() && !ch.leaving();
                }
            }).first;
        }
        if (tracting != null) {
            // The turning step is scaled by timePassed, so turning depends on time, not frame
            // rate.
            aimAtTarget(6.2831855f, 3.1415927f * timePassed / 2f, tracting);
            if (isAim()) {
                beamOn = true;
                // For example, speed 30 with a 0.02 second frame moves the ship 0.6 units along
                // its angle to the player.
                tracting.fly(speed * timePassed, tracting.getAngleToPlayer());
            }
        }
    }

    @Override
    public boolean shoot() {
        return true;
    }
}
