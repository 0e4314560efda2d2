/*
 * Mobile boss with seven mounts that freighters resupply during the fight. shootIfCan sends a
 * freighter with Supply AI every 16 s and then fires the mounts. When a supplier arrives, supply
 * adds armor and spawns a satellite that circles her, starting from the supplier's position. Being
 * supplied also makes every mount turn faster toward the player.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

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
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemies.mounts.CommandoMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.GasMount;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;

public class Safira extends Boss {

    public Safira(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override public List<? extends EnemyMount> getMounts() {
        // Four gas mounts at ±60° and ±90°, two commando guns at ±125° with the handless image,
        // and one guided mount at angle 0.
        return Utils.newList(new EnemyMount[]{
                new GasMount(this, 120, (float) Math.toRadians(60))
                , new GasMount(this, 120, (float) Math.toRadians(-60))
                , new GasMount(this, 100, (float) Math.toRadians(90))
                , new GasMount(this, 100, (float) Math.toRadians(-90))
                , new CommandoMount(this, 120, (float) Math.toRadians(125)).setImage(R.drawable.e_commando_gun_handless)
                , new CommandoMount(this, 120, (float) Math.toRadians(-125)).setImage(R.drawable.e_commando_gun_handless)
                ,new GuidedMount(this, 41, 0)
        });
    }

    @Override protected void actForMount(EnemyMount m, float timePassed) {
        // The step is timePassed·π/2 while supplied and two thirds of that, π/3 per second,
        // otherwise.
        m.aimAtTarget((float) Math.PI * 2, isSupplied() ? timePassed * (float) Math.PI/2 : timePassed * (float) Math.PI/2/1.5f, PlayGame.getPlayerShip(), (float) Math.PI / 14);
    }

    @Override public String getCodeName() {
        return "Al-Safira";
    }

    @Override protected int getRewardCoins() {
        return 800;
    }

    /**
     * Seven explosions at fixed offsets follow the base death handling.
     */
    @Override protected void startDeath() {
        super.startDeath();

        Blast.createHugeExp(x, y - 25, 0, 0);
        Blast.createLargeExp(x + 50, y + 15, 0, 0);
        Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
        Blast.createLargeExp(x + 20, y - 15, 0, 0);
        Blast.createSmallExp(x + 40, y + 20, 0, 0, 0.15f);
        Blast.createSmallExp(x - 7, y + 20, 0, 0, 0.25f);
        Blast.createSmallExp(x - 27, y - 20, 0, 0, 0.45f);

    }

    @Override
    public int getMaxSpeed() {
        return 80;
    }

    @Override public float getRotateSpeed() {
        return (float) Math.PI/4;
    }

    @Override protected boolean flyingByAngle() {
        return true;
    }

    @Override
    public int getMaxArmor() {
        return 130000;
    }

    @Override
    public int getImageResource() {
        return R.drawable.eb_safira;
    }

    /**
     * The first freighter comes after 9 s and later ones every 16 s.
     */
    static float TIME_BETWEEN_FREIGHTERS = 16;
    float timeToFreighter = 9;


    @Override
    public void act(float timePassed) {
        super.act(timePassed);

        timeToFreighter -= timePassed;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean shootIfCan() {
        // A roll above 5 on 0 to 10 picks the right side, which uses x 770 and heading π. The left
        // side uses x -50 and heading 0, with a random start of 60 to 800.
        if (timeToFreighter < 0) {
            timeToFreighter = TIME_BETWEEN_FREIGHTERS;
            boolean right = false;
            if (Utils.randint(0, 10) > 5) right = true;
            int start = Utils.randint(60, 800);
            EnemyShip freighter = new RegularFreighter(new Supply(this, right ? 770 : -50, start, right ? (float) Math.PI : 0));
            GameApplication.getGame().addCharacter(freighter);
        }
        return shootFromMounts();
    }

    @Override public void supply(EnemyShip supplier) {
        // Each delivery adds 5000 armor and spawns a satellite driven by a GoRound around this
        // boss.
        super.supply(supplier);
        addArmor(5_000);
        GoRound ai = new GoRound(this, 155, (float) Math.PI * 4 / 5);
        Satellite sat = new Satellite(ai);
        GameApplication.getGame().addCharacter(sat);
        // The satellite is placed at the supplier, and its angle is set to the direction from the
        // boss center to the supplier. It therefore starts circling from where the freighter
        // arrived.
        sat.setX(supplier.getX());
        sat.setY(supplier.getY());
        ai.setAngleFromLeader(Utils.angleTo(getCenter(), supplier.getCenter()));
    }
}
