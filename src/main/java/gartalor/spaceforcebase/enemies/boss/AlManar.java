/*
 * Stationary boss that creates two Kasam mounts on its first act tick, with reload times 4 and 3,
 * and registers them with the game. On every tick it positions them and turns them toward the
 * player ship. shootIfCan fires each mount that is ready and aimed. Countdowns run down in act and
 * are reset in shootIfCan to send terror freighters and a suicide-wave battle order. A music track
 * starts as the wave countdown passes 1. Supply tops up the existing shield or creates a new one
 * below the boss.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DoNothing;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.battleorders.HamasOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShield;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.MortarShip;
import gartalor.spaceforcebase.enemies.SuicideShip;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.KasamMount;
import gartalor.spaceforcebase.enemies.mounts.KasamMount2;

public class AlManar extends Boss {
    public AlManar(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public String getCodeName() {
        return "Al-Manar";
    }

    @Override
    protected int getRewardCoins() {
        return 450;
    }

    @Override
    protected void startDeath() {
        super.startDeath();
        // Same eight offsets and values as the death sequence of AlBaath.
        Blast.createHugeExp(x - 70, y - 60, 0, 0, 0.3f);
        Blast.createHuge2Exp(x + 85, y - 85, 0, 0, 0.3f);
        Blast.createHugeExp(x + 70, y + 90, 0, 0, 0);
        Blast.createHuge2Exp(x - 90, y + 80, 0, 0, 0.4f);
        Blast.createSmallExp(x + 10, y + 30, 0, 0, 0.15f);
        Blast.createSmallExp(x - 7, y + 70, 0, 0, 0.25f);
        Blast.createSmallExp(x - 27, y - 50, 0, 0, 0.45f);
        Blast.createHuge2Exp(x + 100, y - 8, 0, 0, 0.5f);
    }

    @Override
    public int getMaxSpeed() {
        return 0;
    }

    @Override
    public int getMaxArmor() {
        return 120000;
    }

    @Override
    public int getImageResource() {
        return R.drawable.eb_almanar;
    }

    static float TIME_BETWEEN_SUICIDES = 14;
    static float TIME_BETWEEN_FREIGHTERS = 18;

    /**
     * The mounts stay null until the first act; the shield stays null until the first supply.
     */
    EnemyMount[] kasamMounts = new EnemyMount[2];
    EnemyShield shield;

    /**
     * The first wave is due at 10 and the first freighter at 9, earlier than their full intervals.
     */
    float timeToSuicide = 10;
    float timeToFreighter = 9;

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // kasamMounts[0] doubles as the created-once flag. The two mounts use different classes,
        // distances and angles.
        if (kasamMounts[0] == null) {
            kasamMounts[0] = new KasamMount2(this, 105, (float) Math.toRadians(47)).setReloadTime(4);
            kasamMounts[1] = new KasamMount(this, 82, (float) Math.toRadians(188)).setReloadTime(3);
            for (int i = 0; i < kasamMounts.length; i++) {
                PlayGame.getI().addCharacter(kasamMounts[i]);
            }
        }
        for (int i = 0; i < kasamMounts.length; i++) {
            kasamMounts[i].position();
            // The turn step is π/2 scaled by timePassed, so a 0.1 tick allows about 0.157 radians.
            // The aim tolerance passed is π/6.
            kasamMounts[i].aimAtTarget((float) Math.PI, (float) Math.PI / 2 * timePassed, PlayGame.getPlayerShip(), (float) Math.PI / 6);
        }
        timeToFreighter -= timePassed;
        // Fires once per cycle, on the tick that carries the countdown from above 1 to 1 or below.
        // For example, 1.05 minus 0.1 gives 0.95 and starts the track about one unit before the
        // wave.
        if (timeToSuicide > 1 && timeToSuicide - timePassed <= 1) {
            MusicManager.playTrack(MusicManager.mujahedeen);
        }
        timeToSuicide -= timePassed;
    }

    @Override
    public void draw(Canvas canvas) {
        // The base image is drawn first, with the mounts over it.
        super.draw(canvas);
        if (kasamMounts[0] != null) {
            for (int i = 0; i < kasamMounts.length; i++) {
                kasamMounts[i].drawReal(canvas);
            }
        }
    }

    @Override
    public boolean shootIfCan() {
        for (int i = 0; i < kasamMounts.length; i++) {
            EnemyMount mount = kasamMounts[i];
            // The null check covers calls made before the first act.
            if (mount != null && mount.ready() && mount.isAim()) {
                mount.shoot();
            }
        }
        // Same timing and spawn sides as the other bosses' freighters, but with TerrorFreighter.
        if (timeToFreighter < 0) {
            timeToFreighter = Utils.random(TIME_BETWEEN_FREIGHTERS/2, TIME_BETWEEN_FREIGHTERS);
            boolean right = Utils.randint(0, 10) > 5;
            int start = Utils.randint(50, 300);
            EnemyShip freighter = new TerrorFreighter(new Supply(this, right ? 770 : -50, start, right ? (float)Math.PI : 0f));
            GameApplication.getGame().addCharacter(freighter);
        }
        // Unlike the freighter timer, the wave interval is a fixed 14 with no random part.
        if (timeToSuicide < 0) {
            timeToSuicide = TIME_BETWEEN_SUICIDES;
            BattleOrder bo = new BattleOrder() {
                @Override
                public void init() {
                    // Four groups at formation keys 0, 0.1, 0.15 and 0.2: a Kometa ambush, a
                    // convoy of suicide and mortar ships, a motor Kometa order and a line of
                    // seeking suicide ships.
                    formation.put(0f, boAmbush(new ClassRefFactory(Kometa.class), 1));
                    formation.put(0.1f, boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(MortarShip.class), 1));
                    formation.put(0.15f, HamasOrder.boMotorKometa(1, 0));
                    formation.put(0.2f, boLineSeek(new ClassRefFactory(SuicideShip.class), 2));
                }
            };
            GameApplication.getGame().addCharacter(bo);
        }
        return true;
    }

    @Override
    public void supply(EnemyShip supplier) {
        super.supply(supplier);
        // A shield that is still present gains 100000 armor. Otherwise a new shield with a
        // DoNothing AI is placed 150 below the boss.
        if (shield != null && !shield.isWasRemoved()) {
            shield.addArmor(100000);
        } else {
            shield = new EnemyShield(new DoNothing((int) x, (int) y + 150));
        }
        GameApplication.getGame().addCharacter(shield);
    }
}
