/*
 * Defines a slowly spinning enemy with heavy armor that never fires through shootIfCan. Its only
 * weapon is one bolt mount, which EnemyShip.act creates, registers and repositions. Being
 * LightArmored, its kill is left out of the destroyed-enemy count, and it pays no coins.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.LightArmored;

public class ElectroSatelite extends EnemyShip implements LightArmored 
{
	public ElectroSatelite(final EnemyAI<EnemyShip> ai) {
        super(ai);
    }
	@Override
	public List<EnemyMount> getMounts() {
		// The mount sits at offset 0,0, deals 15 damage and reaches 100 units; EnemyShip.act calls
		// this only once, on the first tick.
		return Utils.newList((EnemyMount) new BoltMount(this, 0, 0).setDamage(15).setMaxDist(100));
	}
	@Override
	public boolean grounding() {
		return true;
	}
	@Override
	public int getImageResource() {
		return R.drawable.e_electrosattelite;
	}
	@Override
    public int getMaxSpeed() {
        return 120;
    }
	
	@Override
    public void act(final float timePassed) {
        super.act(timePassed);
        // Turns π/6 radians per second, a full turn every 12 seconds; flyingByAngle is false, so
        // the turning never moves the ship.
        this.setAngle(this.getAngle() + 1.5707964f * timePassed / 3.0f);
    }
	@Override
    protected float getTimeToDie() {
        return 0.04f;
    }	
	@Override
    public boolean shootIfCan() {
		return false;
	}
	@Override
    public int getMaxArmor() {
        return 1000;
    }
	@Override
	protected void startDeath() {
        MusicManager.playVsmallBlast();
        final DPoint polarToCartesian = Utils.polarToCartesian(this.getSpeed(), this.getAngle());
        // The blast drifts at half the ship's velocity, converted from speed and angle into x and
        // y parts.
        Blast.createSmallExp(this.x, this.y, polarToCartesian.getX() / 2.0f, polarToCartesian.getY() / 2.0f);
	}
	@Override
    protected int getRewardCoins() {
        return 0;
    }
	@Override
    protected void giveBonus() {
        final int roll = Utils.randint(0, 1000);
        // bonusChance drops only when 0 < roll < 3, so only rolls of 1 or 2 give the bolt effect.
        bonusChance(roll, new BonusEffect(Effect.BOLT), 3);
	}	
	@Override
    protected boolean flyingByAngle() {
        return false;
    }
	@Override
	public String getCodeName() {
		return "electro satellite";
	}
}
