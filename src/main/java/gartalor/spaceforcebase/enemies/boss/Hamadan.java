/*
 * Runs a boss that, besides a single shell-gun mount in YELLOW mode, keeps separate countdowns for
 * freighter spawns, four rocket launchers and a plasma shot. act() lowers every timer each frame.
 * shootIfCan() fires whatever has expired, resets that timer and then lets the mounts shoot. When
 * supply() is called, it adds an orbiting satellite and sets all four launchers to fire half a
 * second later. While supplied, the plasma timer runs at double speed.
 */
package gartalor.spaceforcebase.enemies.boss;

import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.GoRound;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Satellite;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMount;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;
import gartalor.spaceforcebase.enemyshots.EnemyPlasma;

public class Hamadan extends Boss{

    float timeToFreighter;

    static int MAX_TIME_BETWEEN_ROCKETS = 6;
    static int TIME_BETWEEN_PLASMA = 3;
    static float TIME_BETWEEN_FREIGHTERS = 13;

    float[] timeToRocket = new float[4];
    float timeToPlasma = 2;

    public Hamadan(EnemyAI<EnemyShip> ai) {
        super(ai);
        timeToFreighter = 9;
        reloadLauncher(0);
        reloadLauncher(1);
        reloadLauncher(2);
        reloadLauncher(3);
    }

    private void reloadLauncher(int launcher) {
        // Integer division makes this randint(2, 6) seconds, drawn anew for each launcher so their
        // volleys are timed independently.
        timeToRocket[launcher] = Utils.randint(MAX_TIME_BETWEEN_ROCKETS / 3, MAX_TIME_BETWEEN_ROCKETS);
    }

    @Override
    public List<EnemyMount> getMounts() {
        return Utils.newList(
                new ShellGunMount(this, 0, 0).setMode(ShellGunMount.YELLOW)
        );
    }

    @Override
    protected void actForMount(EnemyMount m, float dt) {
        if(m instanceof ShellGunMount){
            // The second argument is (π/2)·dt/2, so it scales with frame time: π/4 per second.
            m.aimAtTarget((float) Math.PI, (float) (Math.PI / 2.0f) * dt / 2, PlayGame.getPlayerShip(), (float) (Math.PI / 6));
        }
    }

    @Override
    public String getCodeName() {
        return "Hamadan";
    }

    @Override
    protected int getRewardCoins() {
        return 750;
    }

    @Override
    protected void startDeath() {
        super.startDeath();
        Blast.createHugeExp(x , y - 25, 0, 0);
        Blast.createHugeExp(x + 50, y + 15, 0, 0, 0.3f);
        Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
        Blast.createSmallExp(x + 40, y + 20, 0, 0, 0.15f);
        Blast.createSmallExp(x - 7, y + 20, 0, 0, 0.25f);
        Blast.createSmallExp(x - 27, y - 20, 0, 0, 0.45f);
    }

    @Override
    public int getMaxSpeed() {
        return 80;
    }

    @Override
    public float getRotateSpeed() {
        return (float) (Math.PI / 6);
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }

    @Override
    public int getMaxArmor() {
        return 105000;
    }

    @Override
    public int getImageResource() {
        return R.drawable.eb_hamadan;
    }

    @Override
    public void act(float time) {
        super.act(time);
        timeToFreighter -= time;
        for(int i = 0; i < timeToRocket.length; i++){
            timeToRocket[i] -= time;
        }
        timeToPlasma -= time;
        // Lowering the plasma timer twice per frame halves its 3 s interval to 1.5 s while
        // supplied.
        if(isSupplied()) {
            timeToPlasma -= time;
        }
    }

    @Override
    public boolean shootIfCan() {
        if(timeToFreighter < 0){
            timeToFreighter = TIME_BETWEEN_FREIGHTERS;
            // A freighter from the right starts at x 770 with angle π; otherwise it starts at x
            // -50 with angle 0. Either way it starts at a random height between 60 and 400 and
            // gets a Supply AI towards this boss.
            boolean fromRight = Utils.randint(0, 10) > 5;
            int startY = Utils.randint(60, 400);
            EnemyShip freighter = new TerrorFreighter(new Supply(this, fromRight ? 770 : -50, startY, fromRight ? (float) Math.PI : 0));
            GameApplication.getGame().addCharacter(freighter);
        }
        for(int i = 0; i < timeToRocket.length; i++){
            shootIfCanRocket(i);
        }
        if(timeToPlasma < 0){
            timeToPlasma = TIME_BETWEEN_PLASMA;
            // The plasma is aimed at the player from the boss position and given a depth one above
            // the boss's real depth.
            EnemyPlasma pl = new EnemyPlasma(x, y, getAngleToPlayer(), 10);
            pl.setPrivateDepth(getRealDepth() + 1);
            GameApplication.getGame().addCharacter(pl);
        }
        return shootFromMounts();
    }

    private void shootIfCanRocket(int launcher) {
        if(timeToRocket[launcher] < 0){
            reloadLauncher(launcher);
            // The π/2 passed here is replaced by setAngle below. Each launcher fires along one
            // diagonal, (2k+1)π/4 from the boss heading, so launchers 0 to 3 cover 45°, 135°, 225°
            // and 315°.
            EnemyGuided rocket = new EnemyGuided(x, y, (float) Math.PI / 2, 3, 2);
            switch(launcher){
                case 0:
                    rocket.setAngle(getAngle() + (float) Math.PI / 4);
                    break;
                case 1:
                    rocket.setAngle(getAngle() + (float) (3 * Math.PI) / 4);
                    break;
                case 2:
                    rocket.setAngle(getAngle() + (float) (5 * Math.PI) / 4);
                    break;
                case 3:
                    rocket.setAngle(getAngle() + (float) (7 * Math.PI) / 4);
                    break;
            }
            rocket.flyByAngle(115, 1);
            GameApplication.getGame().addCharacter(rocket);
        }
    }

    @Override
    public void supply(EnemyShip supplier) {
        super.supply(supplier);
        GoRound goRound = new GoRound(this, 155, (float)(8 * Math.PI) / 10);
        Satellite sat = new Satellite(goRound);
        GameApplication.getGame().addCharacter(sat);
        // The satellite is placed where the supplier is and given the supplier's bearing from the
        // boss centre, so its 155-unit GoRound orbit begins on that side.
        sat.setX(supplier.getX());
        sat.setY(supplier.getY());
        goRound.setAngleFromLeader(Utils.angleTo(getCenter(), supplier.getCenter()));
        // Every launcher fires 0.5 s after the supply, then returns to its random reload.
        timeToRocket[0] = 0.5f;
        timeToRocket[1] = 0.5f;
        timeToRocket[2] = 0.5f;
        timeToRocket[3] = 0.5f;
    }
}
