/*
 * Defines a light-armored enemy that reports itself as pulled toward the player and does not fly
 * by angle. Touching the player ship destroys it and costs the player 400 armor. Killed any other
 * way, it pays no coins, drops no bonus and leaves one of two small effects. SuicideShip offers it
 * as one of its drops.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.types.LightArmored;

public class SuicideAstro extends EnemyShip implements LightArmored {
    public SuicideAstro(EnemyAI<EnemyShip> brain) {
        super(brain);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_suicideastro;
    }

    @Override
    public int getMaxSpeed() {
        return 22;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }


    @Override
    public int getMaxArmor() {
        return 100;
    }

    @Override
    protected float getTimeToDie() {
        return 0.1f;
    }

    @Override
    protected void startDeath() {
        // A roll under 50 leaves a puff; any other roll leaves a very small explosion.
        if (Utils.randint(0, 100) < 50) {
            Blast.createPuff(x, y, 0, 0);
        } else {
            Blast.createVSmallExp(x, y, 0, 0);
        }
    }

    @Override
    protected int getRewardCoins() {
        return 0;
    }

    @Override
    protected void giveBonus() {
    }

    @Override
    public String getCodeName() {
        return "suicide astronaut";
    }

    @Override
    public int getDepth() {
        return 29;
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }

    @Override
    public boolean isTractToPlayer() {
        return true;
    }

    @Override
    public void collidedWith(GameCharacter other) {
        // Contacts with anything other than the player ship are ignored. On a hit, the astronaut
        // removes itself before the damage is applied.
        if (other instanceof PlayerShip) {
            MusicManager.playSmallBlast();
            Blast.createSmallExp(x, y, 0, 0);
            removeSelf();
            PlayGame.getPlayerShip().reduceArmor(400, this);
        }
    }
}
