/*
 * Stationary boss (max speed 0) that builds three Commando hatches on its first act tick, then
 * positions them on every tick and starts them from shootIfCan. act runs down three countdowns,
 * and shootIfCan checks and resets them to send freighters, mortar volleys and Mig battle orders.
 * A supply starts a fade timer. While the timer is positive, presence falls toward 0; after that
 * it climbs back to 1. Presence sets the draw alpha and locks the hatches below 1. At exactly 0 it
 * makes the boss non-collidable and grounded. shootIfCan relies on act having filled the hatches
 * first.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.Commando;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.Mig;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class AlBaath extends Boss {
    public AlBaath(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public String getCodeName() {
        return "Al-Baath";
    }

    @Override
    protected int getRewardCoins() {
        return 600;
    }

    @Override
    protected void startDeath() {
        super.startDeath();
        // Eight explosions at fixed offsets around the boss centre, mixing huge and small blasts
        // with last arguments between 0 and 0.5.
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
        return 150000;
    }

    @Override
    public int getImageResource() {
        return R.drawable.eb_albaath;
    }

    /**
     * Intervals in timePassed units. Freighters are rescheduled at random between half the value
     * and the full value; Migs at the value plus Utils.randint(-2, 2).
     */
    static float TIME_BETWEEN_MIGS = 10;
    static float TIME_BETWEEN_FREIGHTERS = 18;
    static float TIME_BETWEEN_MORTARS = 5;

    /**
     * The first freighter (9) and the first mortar (3) are due sooner than their full intervals.
     */
    float timeToMigs = TIME_BETWEEN_MIGS;
    /**
     * The entries stay null until the first act call creates them.
     */
    AstroHatch[] hatches = new AstroHatch[3];
    float timeToFreighter = 9;
    float timeToMortar = 3;


    static float FADE_TIME = 4;
    /**
     * Positive only for FADE_TIME after a supply. It keeps falling below zero afterwards, but only
     * its sign is tested.
     */
    float timeLeftToFade = 0;

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // hatches[0] doubles as the created-once flag. Each hatch is registered with the game as
        // its own character.
        if (hatches[0] == null) {
            hatches[0] = new AstroHatch(this, 144, (float)Math.toRadians(-55.0f), Commando.class);
            hatches[1] = new AstroHatch(this, 159, (float)Math.toRadians(55.0f), Commando.class);
            hatches[2] = new AstroHatch(this, 58, (float)Math.toRadians(167.0f), Commando.class);
            for (int i = 0; i < hatches.length; i++) {
                PlayGame.getI().addCharacter(hatches[i]);
            }
        }
        // Locked whenever presence is under 1. For example, a hatch is locked mid-fade at presence
        // 0.4 and also while presence climbs back.
        for (int i = 0; i < hatches.length; i++) {
            hatches[i].position();
            hatches[i].setLocked(presence < 1);
        }
        timeToFreighter -= timePassed;
        timeToMigs -= timePassed;
        timeToMortar -= timePassed;

        // Example: supply sets the timer to 4, and presence drops by timePassed, clamped to 0, so
        // it reaches 0 after about 1 unit. It holds there for the remaining 3, then rises back to
        // 1 over about 1 more unit.
        timeLeftToFade -= timePassed;
        if (timeLeftToFade > 0) {
            presence = Math.max(0, presence - timePassed);
        } else {
            presence = Math.min(1, presence + timePassed);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Presence 0.5 gives Math.round(127.5) = 128.
        int alpha = Math.round(255 * presence);
        // The boss draws itself with Utils.drawRotate rather than super.draw so the fade alpha
        // applies. The hatches use the same alpha.
        Utils.drawRotate(getDrawX() - getDrawWidth() / 2, getDrawY() - getDrawHeight() / 2, getDrawWidth(), getDrawHeight(), getAngle(), canvas, getBaseImage(), alpha);
        // draw can run before the first act has created the hatches.
        if (hatches[0] != null) {
            for (int i = 0; i < hatches.length; i++) {
                hatches[i].drawReal(canvas, alpha);
            }
        }
    }

    @Override
    public boolean isNonCollidable() {
        // An exact 0 is reachable because act clamps with Math.max(0, ...).
        return presence == 0;
    }

    float presence = 1;

    @Override
    public boolean shootIfCan() {
        for (int i = 0; i < hatches.length; i++) {
            hatches[i].start();
        }
        // The next freighter is due in 9 to 18. It enters at x 770 heading π, or at x -50 heading
        // 0, at a random y from 50 to 300, with a Supply AI that targets this boss.
        if (timeToFreighter < 0) {
            timeToFreighter = Utils.random(TIME_BETWEEN_FREIGHTERS/2, TIME_BETWEEN_FREIGHTERS);
            boolean right = Utils.randint(0, 10) > 5;
            int start = Utils.randint(50, 300);
            EnemyShip freighter = new RegularFreighter(new Supply(this, right ? 770 : -50, start, right ? (float)Math.PI : 0f));
            GameApplication.getGame().addCharacter(freighter);
        }
        // Mortars fire only at full presence. The timer resets only after a volley, so one that
        // came due during a fade fires on the first call after presence returns to 1.
        if (timeToMortar < 0 && presence == 1) {
            // Player more than 120 below the boss gets three shots at π/2. Otherwise a player with
            // x above 360 gets two shots at angle 0, and any other player gets one shot at π.
            if (PlayGame.getPlayerShip().getY() > getY() + 120) {
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 115, y + 112, (float)Math.PI / 2));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 36, y + 116, (float)Math.PI / 2));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 132, y + 118, (float)Math.PI / 2));
            } else if (PlayGame.getPlayerShip().getX() > 360) {
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 167, y + 85, 0));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 175, y - 60, 0));
            } else {
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 175, y + 83, (float)Math.PI));
            }
            timeToMortar = TIME_BETWEEN_MORTARS;
        }
        if (timeToMigs < 0) {
            timeToMigs = TIME_BETWEEN_MIGS + Utils.randint(-2, 2);
            // Two Mig groups, queued at formation keys 0 and 0.2, added to the game as a
            // character.
            BattleOrder bo = new BattleOrder() {
                @Override
                public void init() {
                    formation.put(0f, boSideOverpass(1, new ClassRefFactory(Mig.class), 4));
                    formation.put(0.2f, boOverpassOverrun(1, new ClassRefFactory(Mig.class), 4));
                }
            };
            GameApplication.getGame().addCharacter(bo);
        }
        return true;
    }

    @Override
    public void supply(EnemyShip supplier) {
        super.supply(supplier);
        // Each supply restarts the full fade window, even in the middle of a fade.
        timeLeftToFade = FADE_TIME;
    }

    @Override
    public boolean grounding() {
        return presence == 0;
    }
}
