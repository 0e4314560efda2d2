/*
 * A rotating black-sun hazard linked to a summoning EnemyShip. It fades in, stays at full strength
 * for a limited time, then fades out and removes itself. While active it fires a cross of four
 * purple plasma shots on a reload that shortens as the summoner's energy level rises. All timing
 * is driven by act; draw only turns presence into image alpha.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.Slowable;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaPurple;

public class BlackSun extends CharWithAngle implements Slowable {
    /**
     * Visibility from 0 to 1, used as the alpha factor in draw. It rises 1 per second while alive
     * and falls 1 per second once timeToLive is negative.
     */
    float presence = 0f;
    /**
     * Seconds of full-strength life; it counts down only while presence is exactly 1.
     */
    float timeToLive = 25;
    float TIME_TO_APPEAR = 1.5f;
    /**
     * Countdown to the next volley, starting at 1 s. It also runs during the fade-in, so the first
     * volley can come before the sun is fully visible.
     */
    float timeToShoot = 1;
    float RELOAD_TIME = 4.2f;
    EnemyShip summoner;

    public BlackSun(float x, float y, EnemyShip summoner) {
        super(x, y);
        this.summoner = summoner;
    }

    @Override
    protected Bitmap getBaseImage() {
        return getBitmap(R.drawable.e_black_sun);
    }

    @Override
    public int getDepth() {
        return 18;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // A missing summoner forces the fade-out branch. This also keeps the shooting branch,
        // which reads summoner.getEnergyLevel(), from running with a null summoner.
        if (summoner == null) {
            timeToLive = -10;
        }
        if (timeToLive < 0) {
            presence -= timePassed;
            if (presence < 0) {
                removeSelf();
            }
        } else {
            if (presence < 1) {
                // Math.min caps the sum at exactly 1, so the equality test below can become true
                // and the lifetime countdown can start.
                presence = Math.min(1, presence + timePassed);
            }
            if (presence == 1) {
                timeToLive -= timePassed;
            }
            // The sun spins at PI/2 * 1.2 = 0.6*PI radians per second whether it fires or not.
            angle = (float)(angle + (float)Math.PI / 2 * timePassed * 1.2);
            timeToShoot -= timePassed;
            if (timeToShoot < 0) {
                // A higher summoner energy means a shorter reload. For example, energy level 2
                // gives 4.2 / 1.231, about 3.41 seconds.
                timeToShoot = (float)(RELOAD_TIME / Math.pow(summoner.getEnergyLevel(), 0.3));
                // Four shots leave at the current angle and at +90, +180 and +270 degrees, forming
                // a cross that turns with the sun. Each shot gets flyByAngle(10, 1) before it is
                // added to the game.
                EnemyPlasmaPurple shotAngle0 = new EnemyPlasmaPurple(x, y, getAngle(), true);
                shotAngle0.flyByAngle(10, 1);
                PlayGame.getI().addCharacter(shotAngle0);
                EnemyPlasmaPurple shotAngle90 = new EnemyPlasmaPurple(x, y, getAngle() + (float)Math.PI/2, true);
                shotAngle90.flyByAngle(10, 1);
                PlayGame.getI().addCharacter(shotAngle90);
                EnemyPlasmaPurple shotAngle180 = new EnemyPlasmaPurple(x, y, getAngle() + (float)Math.PI, true);
                shotAngle180.flyByAngle(10, 1);
                PlayGame.getI().addCharacter(shotAngle180);
                EnemyPlasmaPurple shotAngle270 = new EnemyPlasmaPurple(x, y, getAngle() + (float)Math.PI/2 * 3, true);
                shotAngle270.flyByAngle(10, 1);
                PlayGame.getI().addCharacter(shotAngle270);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha never drops below 1; for example, presence 0.5 gives (int)127.5 = 127. The extra
        // 3*PI/2 rotation lines the sprite up with the angle used for aiming.
        int alpha = Math.max(1, (int)(255 * presence));
        Utils.drawRotate(getDrawX() - getDrawWidth() / 2, getDrawY() - getDrawHeight() / 2,
                getDrawWidth(), getDrawHeight(), getAngle() + Math.PI * 3 / 2, canvas, getBaseImage(), alpha);
    }
}
