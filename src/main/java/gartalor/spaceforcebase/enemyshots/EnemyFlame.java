/*
 * Flame shot that flies along its angle, spawns one successor flame, and removes itself once it
 * has burned for PlayerShotFlame.TIME_TO_BURN. collidedWith only records the hit character in
 * burnt. The next act call applies damage scaled by that tick's length and then clears the set, so
 * damage is dealt per second of contact. Each flame spawns at most once, handing down spawns - 1.
 * A flame built with spawns 2 therefore makes a chain of three flames: 2, then 1, then 0.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.weapons.PlayerShotFlame;

public class EnemyFlame extends EnemyShot{
	/**
	 * Characters hit since the last act call; being a set, a character counts at most once per
	 * tick.
	 */
	private Set<GameCharacter> burnt = new HashSet<GameCharacter>();
	/**
	 * Seconds since creation; drives the animation frame as well as the spawn and burn timers.
	 */
	float timeAlive = 0;
	private int spawns = 2;
	private boolean spawned = false;
	private float speed = 30;
	public EnemyFlame(float startX, float startY, float startAngle, int spawns){
		super(startX, startY);
		setAngle(startAngle);
		this.spawns = spawns;
	}

	@Override
	protected Bitmap getBaseImage() {
		return PlayerShotFlame.getBitmap(timeAlive);
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeAlive += timePassed;
		flyByAngle(getSpeed(), timePassed);
		// The spawned flag makes this fire only once, even though timeAlive stays above the
		// threshold on every later tick.
		if (!spawned && timeAlive > PlayerShotFlame.TIME_TO_SPAWN && spawns > 0){
			spawned = true;
			EnemyFlame newShot = new EnemyFlame(x, y, getAngle(), spawns - 1);
			// Random 50/50 choice of a sideways nudge of π/20 radians either way.
			float angleOffset = Math.random() > .5 ? (float)Math.PI / 20 : -(float)Math.PI / 20;
			// The child keeps this flame's heading and is only displaced 20 units along the offset
			// angle.
			newShot.fly(20, Utils.fixAngle(getAngle() + angleOffset));
			PlayGame.getI().addCharacter(newShot);
		}
		if (timeAlive > PlayerShotFlame.TIME_TO_BURN){
			removeSelf();
		}
		// Each collected character is cast to PlayerShip, so only player ships may reach
		// collidedWith. At 200 per second, a 0.05 s tick removes 10 armor.
		for (GameCharacter burned: burnt){
			((PlayerShip)burned).reduceArmor(timePassed * getDamagePerSecond(), this);
		}
		burnt.clear();		
	}

	private int getDamagePerSecond() {
		return 200;
	}
	public float getSpeed() {
		return speed;
	}
	@Override
	public void collidedWith(GameCharacter other) {
		burnt .add(other);
	}

	@Override
	public int getDepth() {
		return 32;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

}
