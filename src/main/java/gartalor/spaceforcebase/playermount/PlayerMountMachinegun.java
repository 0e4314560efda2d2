/*
 * Mount that tracks the closest LightArmored enemy within RANGE, turns toward it, and when aimed
 * every TIME_BETWEEN_SHOTS seconds plays a sound, spawns a puff with the target's velocity and
 * reduces its armor by 85. While reloading it also draws a tracer segment along the barrel toward
 * the target, regenerated at random positions every TIME_BETWEEN_LINES seconds. The barrel image
 * cycles through three frames by how much reload remains, and without a target the mount swings
 * back to angle 0.
 */
package gartalor.spaceforcebase.playermount;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Pair;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.types.LightArmored;

public class PlayerMountMachinegun extends PlayerMount
{
    public static final int RANGE = 300;
    /**
     * Seconds until the next shot may fire; reset to TIME_BETWEEN_SHOTS after each shot, so it
     * also drives the image frame and tracer visibility.
     */
    float timeToShoot = 0;
    final float TIME_BETWEEN_SHOTS = 0.4f;
    float timeToLine = 0;
    final float TIME_BETWEEN_LINES = 0.05f;
    private EnemyShip target = null;
    /**
     * Tracer endpoints in game coordinates; null whenever no tracer should be drawn.
     */
    PointF startLine = null, endLine = null;

    public PlayerMountMachinegun(PlayerShip ship)
    {
        super(ship);
    }

    @Override
    public void drawReal(Canvas canvas)
    {
        // Drawn only while more than TIME_BETWEEN_LINES of reload remains, that is from a shot
        // until 0.05 s before the next can fire, and only when both endpoints exist.
        if (timeToShoot > TIME_BETWEEN_LINES && endLine != null && startLine != null)
        {
            Paint p = Utils.getPaint(Color.rgb(255, 227, 181));
            p.setAlpha(170);
            p.setStrokeWidth(2 * PlayGame.viewMultiplier);
            canvas.drawLine(PlayGame.getDrawX(startLine.x), PlayGame.getDrawY(startLine.y), PlayGame.getDrawX(endLine.x), PlayGame.getDrawY(endLine.y), p);
        }
        super.drawReal(canvas);
    }

    @Override
    protected Bitmap getBaseImage()
    {
        // Frame by reload fraction: right after a shot timeToShoot is 0.4, the ratio is 1.0 and
        // the default image shows; at 0.2 the ratio is 0.5 for frame 2; at 0.1 it is 0.25 for
        // frame 1, as are all negative values.
        return (timeToShoot / TIME_BETWEEN_SHOTS < 0.33) ? getBitmap(R.drawable.pm_machinegun1) :
                ((timeToShoot/TIME_BETWEEN_SHOTS < 0.66) ? getBitmap(R.drawable.pm_machinegun2) :
                        getBitmap(R.drawable.pm_machinegun));
    }

    @Override
    public void act(float timePassed)
    {
        timeToShoot -= timePassed;
        timeToLine -= timePassed;
        // Drop a target that is leaving or has moved beyond RANGE, so a fresh search runs in this
        // same frame.
        if (target != null && (target.leaving() || distTo(target) > RANGE))
        {
            target = null;
        }
        if (target == null)
        {
            // The search is limited to RANGE and accepts only LightArmored enemies that are not
            // leaving.
            Pair<GameCharacter, PointF> p = Utils.getClosestOfType(GameCharacter.ENEMY, x, y, RANGE, new Utils.CharVerifier() {
                @Override
                public boolean isOk(GameCharacter gameCharacter)
                {
                    return (gameCharacter instanceof LightArmored && !gameCharacter.leaving());
                }
            });
            target = (EnemyShip) p.first;
        }
        if (target != null)
        {
            // Aim is cleared before aimAtTarget each frame, so a true left over from an earlier
            // frame cannot trigger a shot.
            setAim(false);
            // Turn step is timePassed times getRotateSpeed; a 0.02 s frame gives 0.05.
            aimAtTarget(2 * 3.1415927f, timePassed * getRotateSpeed(), target);
            if (isAim() && timeToShoot < 0)
            {
                MusicManager.playTrack(MusicManager.machinegun);

                // The target's speed and heading are converted to x and y velocity for the puff.
                DPoint velocity = Utils.polarToCartesian(target.getSpeed(), target.getAngle());
                float sX = velocity.getX();
                float sY = velocity.getY();

                Blast.createMgunPuff(target.getX(), target.getY(), sX, sY);
                target.reduceArmor(85f);
                timeToShoot = TIME_BETWEEN_SHOTS;
            }
        }
        else if (timeToShoot / TIME_BETWEEN_SHOTS < 0.6)
        {
            // With no target, the mount turns back toward angle 0 only after the reload fraction
            // drops below 0.6, i.e. 0.16 s after the last shot.
            setAngle(Utils.approachAngle(getAngle(), 0, timePassed * getRotateSpeed()));
            startLine = null;
            endLine = null;
        }
        
        // A tracer needs a target, more than 20% of reload left (over 0.08 s), and a target at
        // least 25 units away; at exactly 25, maxDist is 20 and both random ranges below collapse
        // to 10, so they stay valid.
        if (target != null && timeToShoot / TIME_BETWEEN_SHOTS > 0.2 && distTo(target) - 5 >= 20)
        {
            if (timeToLine < 0)
            {
                float maxDist = distTo(target) - 5;
                timeToLine = TIME_BETWEEN_LINES;
                // Start point is jittered by up to 4 units per axis around the center, then pushed
                // 10 to 200 units out along the world angle, the mount's own angle plus the
                // ship's.
                startLine = this.getCenter();
                startLine.offset(Utils.randint(-4, 4), Utils.randint(-4, 4));
                int startMove = Utils.randint(10, Math.min(200, (int)maxDist - 10));
                startLine = Utils.movePointByAngle(startLine, startMove, getAngle() + ship.getAngle());
                endLine = new PointF(startLine.x, startLine.y);
                // startMove is at most maxDist minus 10, so this range never empties: with maxDist
                // 95 and startMove 60 the end lies 10 to 35 further on.
                int endMove = Utils.randint(10, Math.min(100, ((int) maxDist)- startMove));
                endLine = Utils.movePointByAngle(endLine, endMove, getAngle() + ship.getAngle());
            }
        }
        else
        {
            startLine = null;
            endLine = null;
        }
    }

    /**
     * Turn-rate factor; the per-frame step is this times timePassed.
     */
    private float getRotateSpeed()
    {
        return 2.5f;
    }
}
