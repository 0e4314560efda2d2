/*
 * A light-armored trooper that moves slowly and carries a separate CommandoMount turret. The
 * turret is created on the first act call and added to the game as its own character. On every
 * update the ship moves first, then the turret is put in place and turned toward the player. It
 * fires only when the turret is ready and aimed and the ship is above y 1100. It gives no coins
 * and no bonus.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.mounts.CommandoMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.LightArmored;

public class Commando extends EnemyShip implements LightArmored {
    /**
     * Stays null until the first act call, so draw and shootIfCan both check for null.
     */
    private EnemyMount mount;

    public Commando(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mount != null) {
            // The ship draws the turret itself with drawReal, after its own hull so the turret
            // appears on top.
            mount.drawReal(canvas);
        }
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_commandoastro;
    }

    @Override
    public int getMaxSpeed() {
        return 22;
    }

    @Override
    public void act(float timePassed) {
        if (mount == null) {
            mount = new CommandoMount(this);
            PlayGame.getI().addCharacter(mount);
        }
        // The ship moves before mount.position(), so the turret follows the ship's new position in
        // the same frame.
        super.act(timePassed);
        mount.position();
        // The turn step is PI/2 * timePassed / 2.5, which is PI/5 radians per second; a 0.1 s
        // frame allows about 0.063 radians.
        mount.aimAtTarget(2 * (float)Math.PI, (float)Math.PI / 2 * timePassed / 2.5f,
                PlayGame.getPlayerShip());
    }

    @Override
    public boolean shootIfCan() {
       boolean shot;
       // Firing also requires y below 1100, so the trooper holds fire once it has moved further
       // down the field.
       if (mount != null && mount.ready() && mount.isAim() && y < 1100) {
           mount.shoot();
           shot = true;
       } else {
           shot = false;
       }
       return shot;
    }

    @Override
    public int getMaxArmor() {
        return 110;
    }

    @Override
    protected void startDeath() {
       // About half of deaths show a puff and the rest a very small explosion; neither is given
       // any velocity.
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
    public int getDepth() {
        return 29;
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }
    @Override
    protected float getTimeToDie() {
        return 0.1f;
    }

    @Override
    public String getCodeName() {
        return "laser trooper";
    }
}
