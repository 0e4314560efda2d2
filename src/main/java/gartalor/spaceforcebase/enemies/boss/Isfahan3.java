/*
 * Runs a boss with maximum speed 0 that carries an AstroHatch mount built with Commando.class and
 * four radiation mounts aimed at the player. act() counts down three timers. shootIfCan() acts on
 * each timer that has expired: it sends a supply freighter in from a side edge, fires a mortar
 * salvo from the side facing the player, or queues a wave of HumaShip. It then lets the mounts
 * shoot. Each timer is reset inside the branch that fires it, so one expiry gives one event.
 */
package gartalor.spaceforcebase.enemies.boss;

import java.util.List;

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
import gartalor.spaceforcebase.enemies.HumaShip;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.WithSatFactory;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.RadiationMount;
import gartalor.spaceforcebase.enemyshots.EnemyMortar;

public class Isfahan3 extends Boss {

    public Isfahan3(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    AstroHatch[] hatches = new AstroHatch[1];

    static float TIME_BETWEEN_HUNAS = 10;

    @Override
    public String getCodeName() {
        return "Isfahan-3";
    }

    @Override
    protected int getRewardCoins() {
        return 900;
    }

    @Override
    public List<EnemyMount> getMounts() {
        // Only the hatch is built with start(), and only the RadiationMount instances are aimed in
        // actForMount().
        return Utils.newList(
                new AstroHatch(this, 93, (float) Math.toRadians(-5), Commando.class).start(),

                new RadiationMount(this, 105, (float) Math.toRadians(50)),
                new RadiationMount(this, 105, (float) Math.toRadians(130)),
                new RadiationMount(this, 66, (float) Math.toRadians(-135)),
                new RadiationMount(this, 103, (float) Math.toRadians(-96))
        );
    }

    @Override
    protected void startDeath() {
        super.startDeath();
        Blast.createHugeExp(x - 70, y - 60, 0, 0, 0.3f);
        Blast.createHuge2Exp(x + 85, y - 85, 0, 0, 0.3f);
        Blast.createHugeExp(x + 70, y + 90, 0, 0, 0);
        Blast.createHuge2Exp(x - 90, y + 80, 0, 0, 0.4f);
        Blast.createMedExp(x - 130, y + 30, 0, 0);
        Blast.createHugeExp(x + 140, y - 50, 0, 0, 0.2f);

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
        return 170000;
    }

    @Override
    public int getImageResource() {
        return R.drawable.eb_isfahan3;
    }

    float timeToFreighter = 9;
    static float TIME_BETWEEN_FREIGHTERS = 18;

    float timeToMortar = 3;
    static float TIME_BETWEEN_MORTARS = 5;

    /**
     * Starts at TIME_BETWEEN_HUNAS, so the first wave comes 10 s in, after the first mortars at 3
     * s and the first freighter at 9 s.
     */
    float timeToHuna = TIME_BETWEEN_HUNAS;

    @Override
    public void act(float time) {
        super.act(time);
        timeToFreighter -= time;
        timeToMortar -= time;
        timeToHuna -= time;
    }

    @Override
    protected void actForMount(EnemyMount m, float delta) {
        if(m instanceof RadiationMount){
            // The second argument scales with delta, giving π/4 per second of frame time. The
            // AstroHatch falls through unaimed.
            m.aimAtTarget((float) (Math.PI / 2), (float) (Math.PI / 2) * delta / 2, PlayGame.getPlayerShip(), (float) (Math.PI / 8));
        }
    }

    @Override
    public boolean shootIfCan() {
        if(timeToFreighter < 0){
            // Later freighters arrive after a random 9 to 18 s, unlike the fixed first delay of 9
            // s.
            timeToFreighter = Utils.random(TIME_BETWEEN_FREIGHTERS / 2, TIME_BETWEEN_FREIGHTERS);
            boolean fromRight = Utils.randint(0, 10) > 5;
            int startY = Utils.randint(50, 300);
            // The freighter comes from WithSatFactory wrapping RegularFreighter, with a Supply AI
            // towards this boss. It starts at x 770 with angle π or at x -50 with angle 0, at a
            // height between 50 and 300.
            EnemyShip freighter = new WithSatFactory(RegularFreighter.class).create(new Supply(this, fromRight ? 770 : -50, startY, fromRight ? (float) Math.PI : 0));
            GameApplication.getGame().addCharacter(freighter);
        }
        if(timeToMortar < 0){
            // The salvo side follows the player. If the player is more than 120 units below the
            // boss, six shells head π/2 from y + 125. Otherwise, if the player is right of x 360,
            // four shells head 0 from x + 185. In all other cases six shells head π from the left
            // side.
            if(PlayGame.getPlayerShip().getY() > getY() + 120){
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 105, y + 125, (float) (Math.PI / 2)));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 92, y + 125, (float) (Math.PI / 2)));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 13, y + 125, (float) (Math.PI / 2)));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 2, y + 125, (float) (Math.PI / 2)));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 122, y + 125, (float) (Math.PI / 2)));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 135, y + 125, (float) (Math.PI / 2)));
            } else if(PlayGame.getPlayerShip().getX() > 360){
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 185, y - 90, 0));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 185, y - 77, 0));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 185, y + 72, 0));
                GameApplication.getGame().addCharacter(new EnemyMortar(x + 185, y + 85, 0));
            } else {
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 167, y + 6, (float) Math.PI));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 167, y + 19, (float) Math.PI));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 167, y + 81, (float) Math.PI));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 167, y + 94, (float) Math.PI));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 160, y - 78, (float) Math.PI));
                GameApplication.getGame().addCharacter(new EnemyMortar(x - 160, y - 91, (float) Math.PI));
            }
            // The reset comes after all three branches, so every expiry fires one salvo whichever
            // side is chosen: the first at 3 s, then one every 5 s.
            timeToMortar = TIME_BETWEEN_MORTARS;
        }
        if(timeToHuna < 0){
            timeToHuna = TIME_BETWEEN_HUNAS + Utils.randint(-1, 1);
            BattleOrder bo = new BattleOrder() {
                @Override
                public void init() {
                    // The order's formation holds one entry at key 0, a boAmbushSeekAndRun group
                    // of HumaShip built through ClassRefFactory. The next wave is 10 s plus
                    // Utils.randint(-1, 1) away.
                    formation.put(0f, boAmbushSeekAndRun(new ClassRefFactory(HumaShip.class), 0, 4, 700));
                }
            };
            GameApplication.getGame().addCharacter(bo);
        }
        return shootFromMounts();
    }

    @Override
    public void supply(EnemyShip supplier) {
        // Adds nothing to Boss.supply(). Unlike Hamadan, this boss spawns no satellite and fires
        // no extra volley when supplied.
        super.supply(supplier);
    }
}
