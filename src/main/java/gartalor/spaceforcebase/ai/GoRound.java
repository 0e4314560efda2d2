/*
 * Each tick the orbit position is computed from the leader's center and assigned directly, so the
 * ship's speed only sets how fast the radius grows. If the leader leaves the game, the orbiting
 * ship destroys itself by taking overwhelming armor damage. setAngleFromLeader sets the starting
 * phase, so two orbiters of one leader can start PI apart.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

/**
 * Orbits the leader at angularSpeed radians per second. It spirals out from the leader's position
 * until the radius reaches distFromLeader.
 */
public class GoRound extends EnemyAI<EnemyShip> {
	EnemyShip leader;
	private float distFromLeader;
	private float angleFromLeader;
	private float angularSpeed;

	public GoRound(EnemyShip leader, float distFromLeader, float angularSpeed) {
		this.leader = leader;
		this.distFromLeader = distFromLeader;
		angleFromLeader = 0;
		this.angularSpeed = angularSpeed;
	}

	public void position() {
		ship.setX(leader.getX());
		ship.setY(leader.getY());
		// The heading stays PI/2, because act() moves the ship by setting its position, not by
		// turning it.
		ship.setAngle((float) Math.PI / 2);
		ship.setSpeed(ship.getMaxSpeed());
	}

	public void setAngleFromLeader(float a) {
		angleFromLeader = a;
	}

	@Override
	public void act(float timePassed) {
		if (leader.isInGame()) {
			// The radius grows by speed * timePassed per tick until it is capped. At speed 100 and
			// 0.1 s, a ship 20 away moves to 30, and it never goes past distFromLeader.
			float currDistFromLeader = Math.min(
					distFromLeader,
					Utils.dist(leader.getCenter(), ship.getCenter())
							+ ship.getSpeed() * timePassed);
			// fixAngle normalizes the phase after each step.
			angleFromLeader = Utils.fixAngle(angleFromLeader + angularSpeed
					* timePassed);

			PointF wantedPoint = new PointF(leader.getCenter().x,
					leader.getCenter().y);
			PointF newPoint = Utils.movePointByAngle(wantedPoint,
					currDistFromLeader, angleFromLeader);
			ship.setX(newPoint.x);
			ship.setY(newPoint.y);
		} else
			// leader is gone: destroy this ship
			ship.reduceArmor(1E6f);

		ship.shootIfCan();
	}
}
