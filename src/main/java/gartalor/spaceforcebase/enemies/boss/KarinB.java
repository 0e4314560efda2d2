/*
 * Stationary boss (max speed 0) that fights with two side turrets, a steady stream of paired
 * flames and timed reinforcements. act runs three countdowns, keeps the turrets placed and aimed,
 * and emits the flames. shootIfCan fires whichever turrets are ready and aimed. While the player
 * ship is not leaving, it also spawns armored craft and comets as their countdowns run out. Heavy
 * hits can drop a random bonus through reduceArmor.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.ComeFromSide;
import gartalor.spaceforcebase.ai.CoverPoint;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.KasamMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;
import gartalor.spaceforcebase.enemyshots.EnemyFlame;

public class KarinB extends Boss {

    public KarinB(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override public String getCodeName() {
        return "Karin B";
    }

    @Override protected int getRewardCoins() {
        return 400;
    }

    /**
     * Scatters eight explosions of three sizes at fixed offsets around the center, on top of the
     * base death handling.
     */
    @Override protected void startDeath() {
        super.startDeath();

        Blast.createHugeExp(x, y - 25, 0, 0);
        Blast.createHugeExp(x + 50, y + 15, 0, 0, 0.3f);
        Blast.createHuge2Exp(x - 40, y - 10, 0, 0, 0.4f);
        Blast.createHuge2Exp(x - 10, y - 45, 0, 0, 0.4f);
        Blast.createHugeExp(x + 10, y + 50, 0, 0, 0.2f);
        Blast.createSmallExp(x + 40, y + 20, 0, 0, 0.15f);
        Blast.createSmallExp(x - 7, y + 20, 0, 0, 0.25f);
        Blast.createSmallExp(x - 27, y - 20, 0, 0, 0.45f);
    }

    @Override
    public int getMaxSpeed() {
        return 0;
    }

    @Override
    public int getMaxArmor() {
        return 90000;
    }

    @Override
    public int getImageResource() {
        return R.drawable.eb_karin_b;
    }

    /**
     * Spawn intervals in seconds. The integer ones are halved with integer division when a timer
     * is reset, so armor delays come from randint(4, 9) and comet delays from randint(5, 10).
     */
    static int TIME_BETWEEN_ARMOR = 9;
    static int TIME_BETWEEN_KOMETA = 10;
    static float TIME_BETWEEN_FLAME = 0.2f;

    KasamMount[] kasamMounts = new KasamMount[2];

    /**
     * The first armored craft comes after 5 s and the first comet after 7 s. Because the flame
     * timer starts at 0, the first flame pair comes on the very first act call.
     */
    float timeToArmor = 5;
    float timeToKometa = 7;
    float timeToFlame = 0;

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // The turrets are built on the first act and then registered with the game. A null slot 0
        // means this has not happened yet.
        if (kasamMounts[0] == null) {
            kasamMounts[0] = new KasamMount(this, -65, (float) Math.toRadians(35)).setReloadTime(3);
            kasamMounts[1] = new KasamMount(this, -65, (float) Math.toRadians(-35)).setReloadTime(3);
            for (int i = 0; i < kasamMounts.length; i++) PlayGame.getI().addCharacter(kasamMounts[i]);
        }
        // On every tick the turrets are re-anchored to the hull and turned toward the player, with
        // a step of timePassed·π/2.
        for (int i = 0; i < kasamMounts.length; i++) {
            kasamMounts[i].position();
            kasamMounts[i].aimAtTarget((float) Math.PI, timePassed * (float) Math.PI / 2, PlayGame.getPlayerShip(), (float) Math.toRadians(30));
        }

        timeToArmor -= timePassed;
        timeToKometa -= timePassed;
        timeToFlame -= timePassed;
        // Emits two flames every 0.2 s, 60 px either side of center and 100 px below it. The timer
        // is reset rather than reduced by the overshoot, so at most one pair comes per tick.
        if (timeToFlame < 0) {
            timeToFlame = TIME_BETWEEN_FLAME;
            GameApplication.getGame().addCharacter(new EnemyFlame(getX() + 60, getY() + 100, (float) Math.toRadians(90), 3));
            GameApplication.getGame().addCharacter(new EnemyFlame(getX() - 60, getY() + 100, (float) Math.toRadians(90), 3));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The turrets exist only after the first act, so a draw before that shows the hull alone.
        if (kasamMounts[0] != null) for (int i = 0; i < kasamMounts.length; i++) kasamMounts[i].drawReal(canvas);
    }

    @Override
    public boolean shootIfCan() {
        boolean result = false;
        for (int i = 0; i < kasamMounts.length; i++) {
            EnemyMount mount = kasamMounts[i];
            if (mount != null && mount.ready() && mount.isAim()) mount.shoot();
        }
        // Turret fire above is not gated by the player's state. While the player ship is leaving,
        // no reinforcements spawn and the method returns false.
        if (!PlayGame.getPlayerShip().leaving()) {

            if (timeToArmor < 0) {
                timeToArmor = Utils.randint(TIME_BETWEEN_ARMOR/2, TIME_BETWEEN_ARMOR);
                GameApplication.getGame().addCharacter(new ArmoredCraft(new CoverPoint(BattleOrder.randInWidth(150), this), Mortar3Mount.class));
            }
            if (timeToKometa < 0) {
                timeToKometa = Utils.randint(TIME_BETWEEN_KOMETA/2, TIME_BETWEEN_KOMETA);
                // The side flag comes from the parity of the freshly drawn delay: a new delay of 6
                // gives true and 7 gives false.
                GameApplication.getGame().addCharacter(new Kometa(new ComeFromSide(Utils.randint(50, 300), (float)Math.toRadians(22.5f), (int)timeToKometa % 2 == 0)));
            }
            result = true;
        }
        return result;
    }
    @Override
    public boolean stopStars() {
        return false;
    }

    @Override
    public void reduceArmor(float amount) {
        super.reduceArmor(amount);
        // The drop chance grows with hit size. The roll runs from 0 to 22500, a quarter of max
        // armor, so a 2250-point hit passes roughly one time in ten.
        if (Utils.randint(0, getMaxArmor()/4) < amount) {
            // One roll from 0 to 1000 is threaded through the bonusChance calls in order, and each
            // call's result feeds the next. The seven weights add up to 1000.
            int bonus = Utils.randint(0, 1000);
            bonus = bonusChance(bonus, new BonusCoins(), 75);
            bonus = bonusChance(bonus, new BonusRepair(), 50);
            bonus = bonusChance(bonus, new BonusEffect(Effect.ROCKET), 200);
            bonus = bonusChance(bonus, new BonusEffect(Effect.PLASMA), 200);
            bonus = bonusChance(bonus, new BonusEffect(Effect.LASER), 200);
            bonus = bonusChance(bonus, new BonusEffect(Effect.FLAME), 175);
            bonusChance(bonus, new BonusEffect(Effect.SLOW), 100);
        }
    }
}
