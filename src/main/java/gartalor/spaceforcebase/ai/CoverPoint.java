/*
 * Guards a defendant by steering toward a point on its edge facing the player's ship. The point is
 * the defendant's center moved toward the player by half its larger side; a 200 by 120 defendant
 * gives an offset of 100. The point is refreshed at most every TIME_TO_CHANGE, and the ship
 * switches to Flee once the defendant leaves the game.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class CoverPoint extends EnemyAI<EnemyShip> {

	final float TIME_TO_CHANGE=1;
	
	int startX;
	float startAngle;
	PointF start;
	float timeToChange=TIME_TO_CHANGE;
	public CoverPoint(int startX, float startAngle, EnemyShip defendant) {
		super();
		this.startX = startX;
		this.startAngle = startAngle;
		this.defendant = defendant;
	}

	public CoverPoint(int startX, double startAngle, EnemyShip defendant) {
		this(startX,(float)  startAngle, defendant);
	}

	public CoverPoint(int startX, EnemyShip defendant) {
		// Defaults to PI/2, heading straight down from the top entry.
		this(startX,Math.PI / 2, defendant);
	}

	public CoverPoint(PointF point, EnemyShip defendant) {
		this(0,defendant);
		// A start point overrides the top-edge entry in position.
		this.start=point;
	}

	EnemyShip defendant;
	
	public void position() {
		if (start!=null) {
			ship.setX(start.x);
			ship.setY(start.y);
			// From a given start point, the ship faces (360, 200) instead of using startAngle.
			ship.setAngle(Utils.angleTo(ship.getCenter(), new PointF(720/2,700/3.5f)));
		} else {
			ship.setX(startX);
			ship.setY(0 - ship.getHeight());
			ship.setAngle(startAngle);
		}
		ship.setSpeed(ship.getMaxSpeed());

	}

	PointF wanted;

	@Override
	public void act(float timePassed) {
		
		if (!defendant.isInGame()) { 
			ship.setAi(new Flee(0,0));
		}
		
		// Recomputed on the first act or once the timer has gone negative, so the target lags the
		// player's movement by up to one interval.
		if (wanted==null||timeToChange<0) {
			wanted = new PointF(defendant.getCenter().x, defendant.getCenter().y);
			wanted = Utils.movePointByAngle(wanted, Math.max(defendant.getWidth() / 2, defendant.getHeight() / 2),
					Utils.angleTo(wanted, PlayGame.getPlayerShip().getCenter()));
			timeToChange=TIME_TO_CHANGE;
		}
		timeToChange-=timePassed;

		float wantedAngle = Utils.angleTo(ship.getCenter(), wanted);
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
		ship.shootIfCan();

	}

}
