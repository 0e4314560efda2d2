/*
 * Makes an enemy steer toward its leader's center, turning at most its rotate speed per tick. It
 * enters either at a given point, aimed at the leader, or above the top edge at startX heading
 * down. When the leader is out of game the ship switches to Flee, and it is removed when the
 * leader was removed and the ship is out of bounds.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class RunAround extends EnemyAI<EnemyShip> {
	EnemyShip leader;
	int startX;
	PointF start;
	public RunAround(int startX, EnemyShip leader) {
		this.startX = startX;
		this.leader = leader;
	}
	public RunAround(PointF start, EnemyShip leader) {
		this.start = start;
		this.leader = leader;
	}

	public void position() {
		if (start != null) {
			ship.setX(start.x);
			ship.setY(start.y);

			ship.setAngle(Utils.angleTo(ship.getCenter(), leader.getCenter()));
		} else {
			ship.setX(startX);
			ship.setY(0-ship.getHeight());
			ship.setAngle((float)Math.PI/2);
		}
		ship.setSpeed(ship.getMaxSpeed());
	}
	
	
	@Override
	public void act(float timePassed) {
		if (leader.isInGame()) {
			float wantedAngle = Utils.angleTo(ship.getCenter(), leader.getCenter());
			ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed()*timePassed));
		} else ship.setAi(new Flee(0,0));
		if (leader.isWasRemoved() && ship.outOfBounds())
			ship.removeSelf();
		ship.shootIfCan();
	}
}
