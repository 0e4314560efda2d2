/*
 * Five of the eight tests start a real campaign game with Device.playEasy() and then add
 * characters to it by hand, so the engine's own frame loop is what moves and resolves them. The
 * other three call RRect, Utils and Pulse directly and need no game. Together they check
 * collisions between shots, enemies and rectangles, removing a character in the same round it is
 * added, how a factory builds a ship with a mount, the length of a laser beam, when a battle order
 * releases its ships, angle and step arithmetic, and a Pulse that stays inside its bounds.
 */
package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Pulse;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.DoNothing;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.HumaShip;
import gartalor.spaceforcebase.enemies.Mig;
import gartalor.spaceforcebase.enemies.boss.HafezLaser;
import gartalor.spaceforcebase.enemies.factory.WithMountRefFactory;
import gartalor.spaceforcebase.enemies.mounts.KasamMount2;
import gartalor.spaceforcebase.weapons.PlayerShot;
import gartalor.spaceforcebase.weapons.ShootWeaponType;

/**
 * The engine rules that every ship, shot and battle order rests on, in a game started from the
 * app's own activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class EngineTest {

	@Test
	public void aShotMeetingAnEnemyHitsItAndLeavesTheGame() {
		Device device = new Device();
		PlayGame game = device.playEasy();
		EnemyShip enemy = new Mig(new DoNothing(360, 150));
		// The shot starts on the enemy's own point, (360, 150), so they overlap on the first
		// frame. 4.712389 is the value anglesTurnTheShortWayAndLandExactly calls up.
		PlayerShot shot = new PlayerShot(360, 150, 4.712389f, (ShootWeaponType) game.shellWeapon);
		game.addCharacter(enemy);
		game.addCharacter(shot);
		float armor = enemy.getArmor();

		device.frames(Device.FRAME);
		// The shell's own handler ran: the enemy lost armor and the shot removed itself.
		assertTrue(enemy.getArmor() < armor);
		// After one frame the shot is marked removed but may still be in the list. The second
		// frame is what the contains check below needs.
		assertTrue(shot.isWasRemoved());
		assertFalse(shot.isInGame());
		device.frames(Device.FRAME);
		assertFalse(game.getCharacters().contains(shot));
		assertTrue(enemy.isInGame());

		// Far apart, nothing happens.
		PlayerShot miss = new PlayerShot(680, 1150, 4.712389f, (ShootWeaponType) game.shellWeapon);
		game.addCharacter(miss);
		armor = enemy.getArmor();
		device.frames(Device.FRAME);
		// A delta of 0 demands that the armor is exactly unchanged, not just close.
		assertEquals(armor, enemy.getArmor(), 0);
		assertTrue(miss.isInGame());
	}

	@Test
	public void aCharacterRemovedInTheRoundItIsAddedDoesNotStopTheGame() {
		Device device = new Device();
		PlayGame game = device.playEasy();
		// The first bonus box of the game: no box has been added before it.
		BonusRepair box = new BonusRepair();
		game.addCharacter(box);
		box.removeSelf();
		device.frames(Device.FRAME);
		// The check is that the frame runs through an add and a removal in the same round without
		// failing, and the box is still listed afterwards.
		assertTrue(game.getCharacters().contains(box));
	}

	@Test
	public void aRotatedRectangleMeetsAnotherThroughAnyOfItsCorners() {
		// Only this rectangle has a non-zero first argument, so it is the rotated one. The small
		// squares differ only in x.
		RRect rotated = new RRect(0.3f, 0, 0, 100, 100);
		// Only the third corner of the small square lies inside the rotated one.
		assertTrue(rotated.collides(new RRect(0, -55, 0, 20, 20)));
		// At x -90 none of the small square's corners reach the rotated rectangle.
		assertFalse(rotated.collides(new RRect(0, -90, 0, 20, 20)));
	}

	@Test
	public void aShipOrderedWithAMountIsBuiltWithThatMount() {
		Device device = new Device();
		PlayGame game = device.playEasy();
		EnemyShip huma = new WithMountRefFactory(KasamMount2.class, HumaShip.class).create(new DoNothing(360, 150));
		game.addCharacter(huma);
		device.frames(Device.FRAME);
		// The mount is read by reflection after a frame, once the ship has joined the game.
		assertTrue(Device.field(huma, "mount") instanceof KasamMount2);
	}

	@Test
	public void aLaserBeamRunsFromItsStartAcrossTheField() {
		new Device().playEasy();
		HafezLaser laser = new HafezLaser(new Mig(new DoNothing(360, 150)), 0, 0);
		laser.shoot();
		// Past the two wind-up slices the beam is live.
		laser.act(1.3f);
		PointF start = (PointF) Device.field(laser, "startLaser");
		PointF end = (PointF) Device.field(laser, "endLaser");
		// The start is at (0, 0), and the beam must be 4000 units long within 1.
		assertEquals(4000, Utils.dist(start, end), 1);
	}

	@Test
	public void aBattleOrderReleasesItsFormationByItsKeys() {
		Device device = new Device();
		final PlayGame game = device.playEasy();
		final List<GameCharacter> ships = new ArrayList<GameCharacter>();
		// The checks below expect ship k to be in the game by 0.5 s after k seconds and not before
		// k: at 0.5 s ship 0 is in, at 1.5 s ship 1 is in, at 2.5 s ship 2 is in, and at 3 s the
		// order itself has left.
		BattleOrder order = new BattleOrder() {
			@Override
			public void init() {
				for (int key = 0; key < 3; key++) {
					EnemyShip ship = new Mig(new DoNothing(100 + 200 * key, 100));
					ships.add(ship);
					formation.put(key, ship);
				}
			}
		};
		game.addCharacter(order);
		device.frames(0.5f);
		assertTrue(ships.get(0).isInGame());
		assertFalse(ships.get(1).isInGame());
		device.frames(1);
		assertTrue(ships.get(1).isInGame());
		assertFalse(ships.get(2).isInGame());
		device.frames(1);
		assertTrue(ships.get(2).isInGame());
		// Past its last key the order leaves the game.
		device.frames(0.5f);
		assertFalse(order.isInGame());
	}

	@Test
	public void anglesTurnTheShortWayAndLandExactly() {
		float right = 0;
		float down = (float) Math.PI / 2;
		float up = 4.712389f;
		// fixAngle wraps -π/2 into range, giving 3π/2, the value used for up.
		assertEquals(up, Utils.fixAngle(-down), 1e-5);
		assertEquals(down, Utils.angleTo(new PointF(10, 10), new PointF(10, 50)), 1e-5);
		// From just above the x axis to just below it, the short way crosses 0.
		assertEquals(Utils.fixAngle(-0.1f), Utils.approachAngle(0.2f, Utils.fixAngle(-0.5f), 0.3f), 1e-5);
		assertEquals(up, Utils.approachAngle(up - 0.05f, up, 0.1f), 0);
		assertEquals(right, Utils.approachAngle(0.3f, right, 0.3f), 0);
		assertTrue(Utils.closeToAngle(0.1f, Utils.fixAngle(-0.1f), 0.25f));
		assertFalse(Utils.closeToAngle(right, down, 1));
		// approach moves at most 3 units and stops on the target, so 5 toward 7 gives 7, and 5
		// toward -7 gives 2.
		assertEquals(7, Utils.approach(5, 7, 3), 0);
		assertEquals(2, Utils.approach(5, -7, 3), 0);
	}

	@Test
	public void aPulseSwingsBetweenItsBounds() {
		Pulse pulse = new Pulse(-300, 450, 250);
		float low = Float.MAX_VALUE;
		float high = -Float.MAX_VALUE;
		// 200 steps of 0.05 s run the pulse for 10 s. The bounds are then checked to within 13.
		for (int i = 0; i < 200; i++) {
			pulse.act(0.05f);
			low = Math.min(low, pulse.getValue());
			high = Math.max(high, pulse.getValue());
		}
		assertEquals(-300, low, 13);
		assertEquals(450, high, 13);
		// A long frame still leaves it inside.
		pulse.act(10);
		low = Math.min(low, pulse.getValue());
		high = Math.max(high, pulse.getValue());
		assertTrue(low >= -300 && high <= 450);
	}
}
