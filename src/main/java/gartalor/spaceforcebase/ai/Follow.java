/*
 * Keeps an enemy in formation with a leader. On the first tick the leader is in game, it records
 * the ship's distance and bearing relative to the leader's heading. On every later tick it steers
 * toward that spot as the spot rotates with the leader. Once the leader is out of game the
 * follower stops steering, and it is removed when the leader was removed and the follower is out
 * of bounds.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class Follow extends EnemyAI<EnemyShip> {
	EnemyShip leader;
	int startX;
	/**
	 * Both stay null until the first act() with the leader in game; they are boxed so that null
	 * can mark "not yet recorded".
	 */
	private Float distFromLeader;
	private Float angleFromLeader;
	public Follow(int startX, EnemyShip leader) {
		this.startX = startX;
		this.leader = leader;
	}

	public void position() {
		ship.setX(startX);
		ship.setY(0-ship.getHeight());
		ship.setAngle((float)Math.PI/2);
		ship.setSpeed(leader.getMaxSpeed());
	}
	
	
	@Override
	public void act(float timePassed) {
		if (leader.isInGame()) {
		if (angleFromLeader == null) {
			ship.setSpeed(ship.getMaxSpeed());
			// The leader is slowed to the slower of the two max speeds so the follower can keep
			// up.
			leader.setSpeed(Math.min(leader.getMaxSpeed(), ship.getMaxSpeed()));
			// The bearing is stored relative to the leader's heading, so when the leader turns,
			// the formation spot swings with it.
			angleFromLeader = Utils.angleTo(leader.getCenter(), ship.getCenter()) - leader.getAngle();
			distFromLeader = Utils.dist(leader.getCenter(), ship.getCenter());
		}
		PointF wantedPoint = new PointF(leader.getCenter().x + distFromLeader,leader.getCenter().y);

		// The point lies distFromLeader to the leader's right, rotated about the leader's center
		// by the stored bearing plus the current heading.
		wantedPoint = Utils.rotPoint(wantedPoint, leader.getCenter(), angleFromLeader+leader.getAngle());

		float wantedAngle = Utils.angleTo(ship.getCenter(), wantedPoint);
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed()*timePassed));
		// Passes the remaining distance to the formation spot to setLimitMove.
		ship.setLimitMove(Utils.dist(wantedPoint, ship.getCenter()));
		}
		if (leader.isWasRemoved() && ship.outOfBounds())
			ship.removeSelf();
		ship.shootIfCan();
	}
}
