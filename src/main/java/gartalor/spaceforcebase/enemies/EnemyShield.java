/*
 * A stationary enemy with heavy armor and no reward, bonus or death effect, drawn more transparent
 * as its armor falls.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;

public class EnemyShield extends EnemyShip
{
	public EnemyShield(EnemyAI<?> ai) {
        super(ai);
    }
	@Override
	protected void giveBonus() {}
	@Override
	protected int getRewardCoins() {
		return 0;
	}

	@Override
	protected void startDeath() {}

	@Override
	public int getMaxSpeed() {
		// With a maximum of zero, accelerate caps speed at zero, so the shield never starts
		// moving.
		return 0;
	}

	@Override
	public int getMaxArmor() {
		return 20000;
	}

	@Override
	public int getImageResource() {
		return R.drawable.es_shield;
	}
	 @Override
	    public void draw(final Canvas canvas) {
	        if (this.getArmor() < 0.0f) {
	            return;
	        }
	        // Alpha is 150 times the armor fraction plus 20: 20000 armor draws at 170, 10000 at
	        // 95, and armor near zero at about 20.
	        Utils.drawRotate(this.getDrawX() - this.getDrawWidth() / 2, this.getDrawY() - this.getDrawHeight() / 2, this.getDrawWidth(), this.getDrawHeight(), this.getAngle(), canvas, this.getBaseImage(), (int)(150.0f * this.getArmor() / this.getMaxArmor()) + 20);
	    }
	@Override
	public boolean grounding() {
		return true;
	}

	@Override
	public String getCodeName() {
		return "";
	}
}
