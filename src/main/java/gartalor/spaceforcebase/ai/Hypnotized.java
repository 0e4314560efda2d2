/*
 * Turns a hypnotized enemy into a homing bomb tied to a commander ship. Each tick it faces the
 * player. While its energy level is below 3 it slows down and glows magenta; once charged it
 * speeds up and counts down 3.2 seconds before exploding. Touching the player while charged
 * detonates it for 850 armor damage. If the commander starts leaving, the ship's energy is set to
 * 0 and it switches to Flee.
 */
package gartalor.spaceforcebase.ai;

import android.graphics.Color;

import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class Hypnotized extends EnemyAI<EnemyShip> {
	/**
	 * Counts down only while the ship is charged.
	 */
	float timeToLive = 3.2f;

	private EnemyShip commander;

	public Hypnotized(EnemyShip commander) {
		this.commander = commander;
	}

	@Override
	public void position() {
	}

	@Override
	public void act(float timePassed) {
		if (ship.outOfBounds())
			ship.removeSelf();

		if (commander.leaving()) {
			// FLEEEE!
			ship.setEnergy(0);
			// The halo is cleared and the ship is handed to Flee at no less than its max speed.
			ship.setAi(new Flee(0));
			if (ship.getSpeed() < ship.getMaxSpeed())
				ship.setSpeed(ship.getMaxSpeed());
			ship.setHalo(null, null, null);

		} else {
			turnToAngle(timePassed, ship.getAngleToPlayer(),
					(float) Math.PI * 4 / 4);
			if (!shipReady(ship)) {
				ship.setSpeed(Math.max(0, ship.getSpeed() - 60 * timePassed));
				// Halo strength grows with energy and is capped at 1: energy 4 gives 0.5.
				ship.setHalo(Color.MAGENTA, 7,
						Math.min(1f, ship.getEnergy() / 8f));
			} else {
				ship.setSpeed(ship.getSpeed() + 140 * timePassed);
				// A charged ship below a third of its max speed jumps straight to max speed;
				// otherwise it gains 140 per second.
				if (ship.getSpeed() < ship.getMaxSpeed() / 3)
					ship.setSpeed(ship.getMaxSpeed());

				timeToLive -= timePassed;
				if (timeToLive < 0)
					detonate();
			}

			if (ship.outOfBounds())
				ship.removeSelf();

		}
	}

	@Override
	public void collidedWithPlayer() {
		if (shipReady(ship)) {
			detonate();
			PlayGame.getPlayerShip().reduceArmor(850, ship);
		}
	}

	protected void detonate() {
		MusicManager.playBigBlast();
		Blast.createHugeExp(ship.getX(), ship.getY(), 0, 0);
		ship.removeSelf();
	}

	public static boolean shipReady(EnemyShip ship) {
		return ship.getEnergyLevel() >= 3;
	}
}
