/*
 * Escorts a defendant ship by steering toward a point on the line from the defendant's center
 * toward the player. The point sits at the sum of both radii from the center. The ship flies at
 * full speed set in position and turns at most rotateSpeed times the elapsed time per update. When
 * the defendant leaves the game, or is a Freighter that is not loaded, control passes to backupAi,
 * which is a Flee by default.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.PointF;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.freighter.Freighter;

public class CoverFromPlayer extends EnemyAI<EnemyShip> {
	float startX;
	float startY;
	float startAngle;
	PointF start;

	/**
	 * Null until the first act; then fixed at the sum of both radii.
	 */
	Float distFromDefendant;

	private EnemyAI<EnemyShip> backupAi=new Flee(0,0);
	
	public CoverFromPlayer(float startX, float startY, float startAngle, EnemyShip defendant) {
		super();
		this.startX = startX;
		this.startY = startY;
		this.startAngle = startAngle;
		this.defendant = defendant;
	}

	public CoverFromPlayer setBackupAi(EnemyAI<EnemyShip> backupAi) {
		this.backupAi = backupAi;
		return this;
	}

	public CoverFromPlayer(float startX, float startY, double startAngle, EnemyShip defendant) {
		this(startX, startY, (float) startAngle, defendant);
	}

	public CoverFromPlayer(PointF start, EnemyShip defendant) {
		// A PointF start always faces angle 0.
		this(start.x, start.y, 0, defendant);
	}

	EnemyShip defendant;

	public void position() {

		ship.setX(startX);
		ship.setY(startY);
		ship.setAngle(startAngle);
		ship.setSpeed(ship.getMaxSpeed());

	}

	@Override
	public void act(float timePassed) {
		if (!defendant.isInGame()) { 
			ship.setAi(backupAi);
		}
		if (defendant instanceof Freighter&&!((Freighter) defendant).isLoaded()) { 
			ship.setAi(backupAi);
		}
		if (distFromDefendant==null) {
			distFromDefendant=ship.getRadius()+defendant.getRadius();
		}
		PointF wanted = defendant.getCenter();
		float angleToPlayer = defendant.getAngleToPlayer();
		// Moves wanted toward the player, so the escort places itself between them.
		Utils.movePointByAngle(wanted, distFromDefendant, angleToPlayer);

		float wantedAngle = Utils.angleTo(ship.getCenter(), wanted);
		ship.setAngle(Utils.approachAngle(ship.getAngle(), wantedAngle, ship.getRotateSpeed() * timePassed));
		ship.shootIfCan();

	}

}
