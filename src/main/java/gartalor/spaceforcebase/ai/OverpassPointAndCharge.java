/*
 * Hovers an enemy between waypoints like OverpassPoint, but each new waypoint has an even chance
 * of being the player's position at that moment, so the ship repeatedly charges at the player. A
 * new waypoint is picked when none is set, after 3 seconds, or within 5 pixels. Random waypoints
 * lie at x 210 to 510 and y 50 to 250. After fleeAfterShot shots the ship switches to Flee.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class OverpassPointAndCharge extends EnemyAI<EnemyShip> {
	PointF wanted;
	PointF start;
	int startX;
	float startAngle;
	final float TIME_TO_CHANGE = 3;
	float timeToChange = TIME_TO_CHANGE;
	private int fleeAfterShot = 90000;
	public OverpassPointAndCharge(int startX, float startAngle) {
		this.startX = startX;
		this.startAngle = startAngle;
	}
	public OverpassPointAndCharge(int startX, double startAngle) {
		this(startX, (float)startAngle);
	}
	public OverpassPointAndCharge(int startX) {
		this(startX, (float)Math.PI/2);
	}
	public OverpassPointAndCharge(PointF start) {
		this(0);
		this.start = start;
	}


	public void position() {
		if (start != null) {
			ship.setX(start.x);
			ship.setY(start.y);

			ship.setAngle(Utils.angleTo(ship.getCenter(), new PointF(360, 200)));
		} else {
			ship.setX(startX);
			ship.setY(0-ship.getHeight());
			ship.setAngle(startAngle);
		}
		ship.setSpeed(ship.getMaxSpeed());
	}

	@Override
	public void act(float timePassed) {
		if (wanted == null || timeToChange < 0 || Utils.dist(wanted, ship.getCenter()) < 5) {
			if (Utils.coinFlip()) {
				PointF pcenter = PlayGame.getPlayerShip().getCenter();
				// The target is fixed at the player's center as of this moment until the next
				// pick.
				wanted = new PointF(pcenter.x,pcenter.y);
			} else
				wanted = new PointF(Utils.randint(-150,150)+ 360,Utils.randint(50,250));
			timeToChange = TIME_TO_CHANGE;
		}
		timeToChange -= timePassed;
		float wantedAngle = Utils.angleTo(ship.getCenter(), wanted);
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed()*timePassed));
		
		boolean shot = ship.shootIfCan();
		if (shot)
			fleeAfterShot--;
		if (fleeAfterShot <= 0) {
			// A fleeAfterShot of 0 or less set beforehand makes this happen on the first act().
			ship.setAi(new Flee(0,0));
		}
	}
	public OverpassPointAndCharge setFleeAfterShot(int i) {
		this.fleeAfterShot = i;
		return this;
		
	}
}
