/*
 * A slow drifting mine armed with a short-range bolt mount; it is pulled toward the player and
 * detonates on contact. Touching the player ship plays a sound, shows a small explosion, removes
 * the mine and takes 400 armor from the player. Other collisions are ignored. It gives no coins
 * and no bonus.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.ElectroChainable;

public class ElectroMine extends EnemyShip implements ElectroChainable {
    public ElectroMine(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public List<EnemyMount> getMounts() {
        // The bolt is set to 13 damage with a 80-unit maximum distance, so it hits only targets
        // close to the mine. A new mount is built on each call.
        return Utils.newList(new EnemyMount[]{new BoltMount(this, 0, 0).setDamage(13).setMaxDist(80)});
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_electro_mine;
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
        return 580;
    }

    @Override
    protected void startDeath() {
       Blast.createSmallExp(x, y, 0, 0);
    }

    @Override
    protected int getRewardCoins() {
        return 0;
    }

    @Override
    protected void giveBonus() {

    }

    @Override
    public int getDepth() {
        return 32;
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }

    @Override
    public void collidedWith(GameCharacter object) {
        // Only a PlayerShip sets off the mine; any other colliding object is ignored.
        if (object instanceof PlayerShip) {
            MusicManager.playSmallBlast();
            Blast.createSmallExp(x, y, 0, 0);
            removeSelf();
            // The contact hit of 400 sits below the chain mine's 450; this mine is removed before
            // the damage is applied.
            PlayGame.getPlayerShip().reduceArmor(400, this);
        }
    }

    @Override
    protected float getTimeToDie() {
        return 0.1f;
    }

    @Override
    public boolean isTractToPlayer() {
        return true;
    }

    @Override
    public String getCodeName() {
        return "electro-mine";
    }

    @Override
    public boolean grounding() {
        return true;
    }

    @Override
    public void chained() {

    }
}
