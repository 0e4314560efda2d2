/*
 * A lightning weapon that works in 0.3-second cycles instead of discrete shots. Each cycle first
 * damages the enemy chosen in the previous cycle and removes its bolt. It then picks the closest
 * enemy within range of the player ship and adds a new ElectroBolt to it, so damage lands one
 * cycle after the bolt appears.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.Pair;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ElectroBolt;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class BoltWeapon extends WeaponType {
	float TIME_TO_SEEK = 0.3f;
	float timeToSeek = 0;
	private EnemyShip target;
	private PointF pointOnTarget;
	private ElectroBolt bolt;
	@Override
	public void act(float timePassed, boolean overloaded) {
		timeToSeek += timePassed;
		if (timeToSeek > TIME_TO_SEEK) {
			if (this.target != null) {
				this.target.reduceArmor(getDamage(overloaded));
			}
			if (bolt != null)
				PlayGame.getI().removeCharacter(bolt);
			timeToSeek = 0;
			Pair<GameCharacter, PointF> closest =
					Utils.getClosestOfType(GameCharacter.ENEMY,
							PlayGame.getPlayerShip().getX(),
							PlayGame.getPlayerShip().getY(),
							getMaxDist(overloaded));
			// When there is no usable enemy, no bolt is drawn 60% of the time. Otherwise a stray
			// bolt goes to a random point up to half the range from the ship on each axis.
			if(closest.first == null || (closest.first.grounding())) {
				target = null;
				pointOnTarget = null;
				if (Math.random() > .4) return;
				int range = (int) (this.getMaxDist(overloaded) / 2);
				pointOnTarget = new PointF(
						PlayGame.getPlayerShip().getX() + Utils.randint(-range, range),
						PlayGame.getPlayerShip().getY() + Utils.randint(-range, range)
						);
			}
			else {
				target = (EnemyShip)closest.first;
				// Stored as an offset from the target's position rather than as a screen point.
				pointOnTarget = new PointF(closest.second.x - target.getX(), closest.second.y - target.getY());
			}
			bolt = new ElectroBolt(
				PlayGame.getPlayerShip(),
				target, pointOnTarget,
				new ElectroBolt.BoltRemover() {
					@Override
					public boolean shouldRemove() {
						// The bolt is removed once the BOLT effect is no longer active.
						return !Effect.BOLT.isActive();
					}},
						getColor(overloaded)
				);
			PlayGame.getI().addCharacter(bolt);

		}
	}

	private int getColor(boolean overloaded) {
		if (overloaded) return Color.rgb(150, 255, 255);
		else return Color.WHITE;
	}

	private int getDamage(boolean overloaded) {
		// At boltDamage level 2, for example, this is 90 + 30 = 120, or 200 when overloaded.
		int base = 90 + UpgradeWeaponType.boltDamage.getLevel() * 15;
		return overloaded? base + 80 : base;
	}
	private float getMaxDist(boolean overloaded) {
		return overloaded?
				(float)(430 + UpgradeWeaponType.boltRange.getLevel() * 25) :
					330 + UpgradeWeaponType.boltRange.getLevel() * 25;
	}
}
