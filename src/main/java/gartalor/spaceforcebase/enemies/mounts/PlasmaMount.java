/*
 * Fires bursts of three EnemyPlasma shots. shoot only arms the burst. act then spawns one plasma
 * every PLASMA_TIME until currShot reaches three. The reload timer counts down only when no burst
 * is running. getBonus passes the ship's bonus value through two chained chances.
 */
package gartalor.spaceforcebase.enemies.mounts;

import android.graphics.Bitmap;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemyshots.EnemyPlasma;

public class PlasmaMount extends EnemyMount {
    float dist;
    private float reloadTime = 7;
    /**
     * The first burst can start after 1.75 s, a quarter of the default reload. setReloadTime does
     * not change this.
     */
    float timeToReload = reloadTime / 4;
    float PLASMA_TIME = 0.15f;
    float timeToPlasma = PLASMA_TIME;
    float angleToBase;
    boolean shooting  = false;
    int currShot = 0;
    private float duration = 2.5f;

    public PlasmaMount(EnemyShip ship) {
        super(ship, 0, 0);
    }

    public PlasmaMount(EnemyShip ship, float dist, float angle) {
        super(ship, dist, angle);
    }

    @Override
    protected Bitmap getBaseImage() {
        return this.getBitmap(R.drawable.em_plasmagun);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        if(shooting){
            timeToPlasma-=dt;

            if(timeToPlasma < 0){
                timeToPlasma = PLASMA_TIME;
                currShot++;

                EnemyPlasma b = new EnemyPlasma(x, y, Utils.fixAngle(angle+ship.getAngle()), duration);
                b.fly(22.0f, b.getAngle());
                GameApplication.getGame().addCharacter(b);
                if(currShot >= 3) shooting = false;
            }
        }
        else timeToReload -= dt;

    }

    @Override
    public boolean shoot() {
        position();
        setAim(false);
        shooting = true;
        // Nothing is fired here. The first plasma appears once act has driven timeToPlasma below
        // zero, about 0.15 s later.
        currShot = 0;
        timeToReload = reloadTime;
        return true;
    }

    @Override
    public boolean ready() {
        return timeToReload <= 0;
    }

    @Override
    public float getRotateSpeed() {
        return 0.3926991f;
    }

    @Override
    public int getBonus(int bonus, EnemyShip ship){
        // The value returned by the PLASMA chance with 40 becomes the input of the LASER chance
        // with 10.
        int b = ship.bonusChance(bonus, new BonusEffect(Effect.PLASMA), 40);
        b = ship.bonusChance(b, new BonusEffect(Effect.LASER), 10);
        return b;

    }
    public PlasmaMount setDuration(float duration) {
        this.duration = duration;
        return this;
    }


    public void setReloadTime(float reloadTime) {
        this.reloadTime = reloadTime;
    }
}
