package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gartalor.spaceforcebase.menus.CreditsMenu;
import gartalor.spaceforcebase.menus.MainMenu;
import gartalor.spaceforcebase.menus.MenuISF;

/**
 * The credits screen, and the sequence of menu visits through it that pays a coin bonus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class CreditsTest {

	@Test
	public void theCreditsScreenOpensAndBackReturns() {
		Device device = new Device();
		device.tapText("Credits");
		assertTrue(Device.game() instanceof CreditsMenu);
		device.back();
		assertTrue(Device.game() instanceof MainMenu);
	}

	@Test
	public void theMenuSequencePaysItsBonusOnce() {
		Device device = new Device();
		long coins = MenuISF.getCoins();
		visit(device, "Survival", "Survival", "Credits", "Credits", "Upgrades");
		assertEquals(coins, MenuISF.getCoins());
		visit(device, "Credits");
		assertEquals(coins + 30000, MenuISF.getCoins());
		// The sequence starts over: visits that would complete it again from where it stood pay
		// nothing.
		visit(device, "Survival", "Credits", "Credits", "Upgrades", "Credits");
		assertEquals(coins + 30000, MenuISF.getCoins());
	}

	/**
	 * Enters each menu from the main menu and leaves it with Back.
	 */
	private static void visit(Device device, String... menus) {
		for (String menu : menus) {
			device.tapText(menu).back();
			assertTrue(Device.game() instanceof MainMenu);
		}
	}
}
