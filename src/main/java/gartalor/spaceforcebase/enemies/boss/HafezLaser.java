/*
 * Runs a boss mount that charges up and then fires a continuous beam. shoot() starts a 3.5 s
 * sequence and a 9 s reload, and act() counts both down. During the beam phase of that sequence,
 * act() rebuilds the beam line each frame and damages the player ship it crosses. getBaseImage()
 * and drawReal() read the same state to show the charge frames and the beam.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class HafezLaser extends EnemyMount{

    public HafezLaser(EnemyShip ship, float dist, float angle) {
        super(ship, dist, angle);
    }

    float RELOAD_TIME = 9.0f;
    float timeToReload = RELOAD_TIME;

    float shootTime = -1.0f;
    float SHOOT_TIME = 3.5f;

    /**
     * About 0.583 s. The first two intervals after shoot() show charge-up frames 1 and 2. The last
     * four, with shootTime from about 2.33 down to 0, are the beam phase.
     */
    float SHOOT_INTERVAL = SHOOT_TIME / 6;

    PointF startLaser, endLaser;

    @Override
    public void drawReal(Canvas c) {
        if(startLaser != null && endLaser != null){
            PointF start = PlayGame.getDrawPoint(startLaser);
            PointF end = PlayGame.getDrawPoint(endLaser);
            Paint paint = Utils.getPaint(Color.rgb(128, 0, 188), Paint.Style.FILL);
            paint.setAlpha(155);
            paint.setStrokeWidth((((EnemyShip) ship).isSupplied() ? 14 : 10) * PlayGame.viewMultiplier);
            c.drawLine(start.x, start.y, end.x, end.y, paint);
            paint = Utils.getPaint(Color.WHITE, Paint.Style.FILL);
            paint.setStrokeWidth((((EnemyShip) ship).isSupplied() ? 6 : 2) * PlayGame.viewMultiplier);
            c.drawLine(start.x, start.y, end.x, end.y, paint);
        }
        super.drawReal(c);
    }

    @Override
    protected Bitmap getBaseImage() {
        if(shootTime <= 0)
            return getBitmap(R.drawable.e_hafezlaser);
        else if(shootTime <= SHOOT_INTERVAL * 4)
            return getBitmap(R.drawable.e_hafezlaser3);
        else if(shootTime <= SHOOT_INTERVAL * 5)
            return getBitmap(R.drawable.e_hafezlaser2);
        else if(shootTime <= SHOOT_INTERVAL * 6)
            return getBitmap(R.drawable.e_hafezlaser1);
        else
            return getBitmap(R.drawable.e_hafezlaser);
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }

    @Override
    public void act(float time) {
        timeToReload -= time;
        shootTime -= time;
        if(shootTime > 0 && shootTime <= SHOOT_INTERVAL * 4) {
            // The beam begins 100 units ahead of the mount centre, on the mount angle plus the
            // ship angle, and runs 4000 units further on that heading.
            startLaser = Utils.movePointByAngle(getCenter(), 100, getAngle() + ship.getAngle());
            endLaser = Utils.movePointByAngle(new PointF(startLaser.x, startLaser.y), 4000, getAngle() + ship.getAngle());
            RectF rr = PlayGame.getPlayerShip().getRRect().getRectF();
            if (Utils.intersectsLine(startLaser.x, startLaser.y, endLaser.x, endLaser.y, rr.left, rr.top, rr.width(), rr.height())) {
                // Damage is a per-second rate scaled by frame time: a supplied ship deals 500 *
                // 0.02 = 10 in a 20 ms frame.
                int damage = ((EnemyShip) ship).isSupplied() ? 500 : 300;
                PlayGame.getPlayerShip().reduceArmor(damage * time, this);
            }
        }else{
            // With both end points null, drawReal() stops painting the beam, including during the
            // charge-up.
            startLaser = null;
            endLaser = null;
        }
    }

    @Override
    public boolean shoot() {
        // The 9 s reload outlasts the 3.5 s sequence, so ready() stays false until the beam is
        // over.
        setAim(false);
        shootTime = SHOOT_TIME;
        timeToReload = RELOAD_TIME;
        return true;
    }

}
