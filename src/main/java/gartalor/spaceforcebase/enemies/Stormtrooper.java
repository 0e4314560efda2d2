/*
 * Defines a light-armored foot enemy that fights through a weapon mount. The mount is built on the
 * first act call and registered with the game as its own character. Each frame the trooper moves
 * through the base class, then places the mount and turns it toward the player ship. Firing goes
 * only through that mount, and draw layers the mount over the trooper's own sprite. Death leaves
 * one of two small effects and pays no coins and no bonus.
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
import gartalor.spaceforcebase.enemies.mounts.PanzerfaustMount;
import gartalor.spaceforcebase.enemies.types.LightArmored;

public class Stormtrooper extends EnemyShip implements LightArmored {
    /**
     * The panzerfaust flag is read only when act first builds the mount, so changing it afterwards
     * does not swap the weapon.
     */
    public Stormtrooper(EnemyAI<EnemyShip> brain, boolean panzerfaust) {
        super(brain);
        this.panzerfaust = panzerfaust;
    }

    /**
     * Null until the first act call, which is why draw and shootIfCan both check for null.
     */
    private EnemyMount mount;
    boolean panzerfaust = false;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mount != null) {
            mount.drawReal(canvas);
        }
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_stormtrooper;
    }

    @Override
    public int getMaxSpeed() {
        return 22;
    }

    @Override
    public void act(float timePassed) {
        // The mount is built lazily, once. addCharacter puts it into the game alongside the
        // trooper.
        if (mount == null) {
            if (panzerfaust) {
                mount = new PanzerfaustMount(this);
            } else {
                mount = new CommandoMount(this);
            }
            PlayGame.getI().addCharacter(mount);
        }
        // Moving first means the mount is placed and aimed after this frame's movement.
        super.act(timePassed);
        mount.position();
        // The turn step scales with frame time as π/2·t/2. For a 0.04 s frame that is π/100, about
        // 0.031 rad.
        mount.aimAtTarget((float) Math.PI * 2, (float) Math.PI / 2 * timePassed / 2, PlayGame.getPlayerShip());
    }

    @Override
    public boolean shootIfCan() {
        if (mount == null ||
                !mount.ready()) {
            return false;
        }
        if (!mount.isAim()) {
            return false;
        }
        // A shot needs a ready, aimed mount and a y below 1100. Otherwise the method reports false
        // and the mount is left untouched.
        if (y < 1100) {
            mount.shoot();
            return true;
        }
        return false;
    }

    @Override
    public int getMaxArmor() {
        return 120;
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
        return "stormtrooper";
    }

    @Override
    public int getDepth() {
        return 29;
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }
}
