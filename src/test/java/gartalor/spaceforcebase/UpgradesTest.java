package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameCharacter;
import gartalor.spaceforcebase.menus.MenuISF;
import gartalor.spaceforcebase.playermount.PlayerMountJammer;
import gartalor.spaceforcebase.supporters.SuplyDrone;
import gartalor.spaceforcebase.supportupgrades.UpgradeSupportType;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

/**
 * The upgrade screens: ships, mounts, weapon levels and the supply drone, bought with coins,
 * saved, and used by the next game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class UpgradesTest {

	/**
	 * Leaves exactly this many coins, whatever an earlier test left.
	 */
	private static void setCoins(long coins) {
		MenuISF.addCoins(coins - MenuISF.getCoins());
	}

	private static void swipeLeft(Device device, int times) {
		for (int i = 0; i < times; i++) {
			device.swipe(true);
		}
	}

	private static void swipeRight(Device device, int times) {
		for (int i = 0; i < times; i++) {
			device.swipe(false);
		}
	}

	@Test
	public void buyingAShipSpendsItsPriceAndTheNextGameFliesItAndTooFewCoinsBuyNothing() {
		Device device = new Device();
		setCoins(15000);
		device.tapText("Upgrades").tapText("Spaceship");
		device.swipe(true).tapText("Buy spaceship");
		ShipType drake = ShipType.getChosenType();
		assertEquals("Drake", drake.getName());
		assertEquals(0, MenuISF.getCoins());

		// The next ship costs 15 k too, and there is nothing left to pay with.
		device.swipe(true).tapText("Buy spaceship");
		ShipType dryad = drake.getNext();
		assertFalse(dryad.isBought());
		assertEquals(drake, ShipType.getChosenType());

		// Choosing another bought ship and then this one again.
		swipeRight(device, 2);
		device.tapText("Select spaceship");
		assertEquals("Sylph", ShipType.getChosenType().getName());
		device.swipe(true).tapText("Select spaceship");
		device.back().back();

		// The app starts again on the same saved preferences.
		device = new Device();
		assertEquals(drake, ShipType.getChosenType());
		SharedPreferences prefs = GameActivity.getPref();
		assertEquals(1, prefs.getInt(ShipType.BPREFIX + drake.getSaveName(), 0));
		assertEquals(0, prefs.getInt(ShipType.BPREFIX + dryad.getSaveName(), 0));
		device.playEasy();
		assertEquals(drake, PlayGame.getPlayerShip().getShipType());
		assertEquals(drake.getMaxArmor(), PlayGame.getPlayerShip().getArmor(), 0);
	}

	@Test
	public void aMountSitsInOneSlotAtMost() {
		Device device = new Device();
		// Phoenix, with two mount positions, costs 160 k; the tractor beam 10 k, the jammer 20 k.
		setCoins(190000);
		device.tapText("Upgrades").tapText("Spaceship");
		swipeLeft(device, 6);
		device.tapText("Buy spaceship").back();
		assertEquals(2, ShipType.getChosenType().getMountCount());

		device.tapText("Mount 1").tapText("Buy mount").back();
		assertEquals(MountType.tractor, MountType.getChosenType(1));
		// Mount 2 opens on the tractor beam, which slot 1 holds: it can be neither bought nor
		// put in.
		device.tapText("Mount 2").tapText("Select mount");
		assertNull(MountType.getChosenType(2));
		swipeLeft(device, 2);
		device.tapText("Buy mount").back();
		assertEquals(MountType.jammer, MountType.getChosenType(2));
		assertEquals(MountType.tractor, MountType.getChosenType(1));
		assertEquals(0, MenuISF.getCoins());

		// A one-mount ship has slot 1 alone; the jammer put there leaves slot 2.
		device.tapText("Spaceship");
		swipeRight(device, 6);
		device.tapText("Select spaceship").back();
		device.tapText("Mount");
		swipeLeft(device, 2);
		device.tapText("Select mount").back();
		assertEquals(MountType.jammer, MountType.getChosenType(1));
		assertNull(MountType.getChosenType(2));

		// Back on Phoenix, the next game flies with the jammer alone.
		device.tapText("Spaceship");
		swipeLeft(device, 6);
		device.tapText("Select spaceship").back().back();
		device.playEasy();
		assertEquals(1, PlayGame.getPlayerShip().getMounts().size());
		assertNotNull(PlayGame.getPlayerShip().getMountOfType(PlayerMountJammer.class));
	}

	@Test
	public void weaponLevelsAndTheSupplyDroneAreBoughtAndKeptAndTheDroneFlies() {
		Device device = new Device();
		// Cannon reload levels 1 and 2 cost 3 k and 30 k; the drone 30 k, its level 2 60 k.
		setCoins(123000);
		device.tapText("Upgrades").tapText("Weapons").tapText("Cannon");
		device.tapText("Upgrade").tapText("Upgrade").back().back();
		assertEquals(90000, MenuISF.getCoins());
		// The drone not yet owned is bought with Purchase; then Upgrade raises its level.
		device.tapText("Support").tapText("Purchase").tapText("Upgrade");
		assertEquals(0, MenuISF.getCoins());
		// Level 3 costs 130 k, more than is left.
		device.back().tapText("Weapons").tapText("Cannon").tapText("Upgrade");
		assertEquals(2, UpgradeWeaponType.cannonReload.getLevel());
		device.back().back().back();

		device = new Device();
		SharedPreferences prefs = GameActivity.getPref();
		assertEquals(2, prefs.getInt(UpgradeWeaponType.LPREFIX + UpgradeWeaponType.cannonReload.getSaveName(), 0));
		assertEquals(2, prefs.getInt(UpgradeSupportType.LPREFIX + UpgradeSupportType.resupply.getSaveName(), 0));

		// The first drone comes ten seconds into the game; the ship is kept whole till then.
		PlayGame game = device.playEasy();
		for (int i = 0; i < 10; i++) {
			game.playerShip.addArmor(1000);
			device.frames(0.95f);
		}
		assertFalse(drones(game));
		device.frames(1);
		assertTrue(drones(game));
	}

	private static boolean drones(PlayGame game) {
		for (GameCharacter c : game.getCharacters()) {
			if (c instanceof SuplyDrone) {
				return true;
			}
		}
		return false;
	}
}
