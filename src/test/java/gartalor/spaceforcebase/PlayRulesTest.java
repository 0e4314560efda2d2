package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.boni.BonusBox;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.menus.MainMenu;

/**
 * Play on the first faction's Easy level, started from Choose Enemy: the ship follows the finger,
 * Back pauses, and the combo and bonus-box rules. Screen points are for the 720x1280 phone, where
 * field point (x, y) is screen point (x, y + 40).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class PlayRulesTest {

	private static boolean bannerShown(Device device, int color) {
		for (int y = 70; y < 110; y++) {
			for (int x = 0; x < 720; x++) {
				if (device.screen().getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void theShipFollowsTheFingerAndBackPausesUntilResume() {
		Device device = new Device();
		PlayGame play = device.playEasy();
		// The ship flies to 120 units above the finger.
		device.tap(500, 900);
		CampaignTest.keepAlive(device, 3);
		assertEquals(500, play.playerShip.getX(), 0.01);
		assertEquals(900 - 40 - 120, play.playerShip.getY(), 0.01);

		device.tap(200, 900).frames(0.2f).back();
		assertEquals("Game Paused", Device.field(Device.popup(), "title"));
		float x = play.playerShip.getX();
		int characters = play.getCharacters().size();
		device.frames(2);
		assertEquals(x, play.playerShip.getX(), 0);
		assertEquals(characters, play.getCharacters().size());

		// Resume is the right-hand button.
		device.tap(570, 1177);
		assertNull(Device.popup());
		device.frames(0.5f);
		assertTrue(play.playerShip.getX() != x);

		device.back().tap(150, 1177);
		assertTrue(Device.game() instanceof MainMenu);
	}

	@Test
	public void comboLevelsRiseAtTheLimitUpToTheMaximum() {
		Device device = new Device();
		PlayGame play = device.playEasy();
		Device.parkShip();
		// Hardness 2 (first faction, Easy): 150 at level 0, 14 * 8 more for each level.
		assertEquals(PlayGame.COMBO_LIMIT, play.getComboLimit());
		play.addCombo(PlayGame.COMBO_LIMIT - 1);
		device.frames(12);
		assertEquals(0, play.getComboLevel());

		play.addCombo(2);
		device.frames(2.5f);
		assertEquals(1, play.getComboLevel());
		assertEquals(262, play.getComboLimit());
		assertTrue(bannerShown(device, PlayGame.getComboColor(1)));

		// Damage over 50 resets the combo; 50 does not.
		play.playerShip.reduceArmor(50, null);
		assertEquals(1, play.getComboLevel());
		play.playerShip.reduceArmor(51, null);
		assertEquals(0, play.getComboLevel());

		// Twelve levels take 9192 combo and the next limit 1494 more, at 40 a second; the
		// overflow keeps the level at the top.
		play.addCombo(20000);
		device.frames(285);
		assertEquals(PlayGame.MAX_COMBO, play.getComboLevel());
		assertEquals(150 + 112 * 12, play.getComboLimit());
	}

	@Test
	public void weaponBoxesAreSkippedOnlyFromEnemiesWhileManyWeaponsAreActive() {
		Device device = new Device();
		PlayGame play = device.playEasy();
		Device.parkShip();
		// With no weapon active, every box is dropped.
		BonusBox first = new BonusEffect(Effect.LASER);
		play.addBonusBox(first, null);

		// All seven weapons overloaded make the skip chance 300 percent.
		for (Effect e : Effect.allEffects) {
			if (e.getWeaponType() != null) {
				play.addEffect(e);
				play.addEffect(e);
			}
		}
		BonusBox skipped = new BonusEffect(Effect.ROCKET);
		play.addBonusBox(skipped, null);
		BonusBox slow = new BonusEffect(Effect.SLOW);
		play.addBonusBox(slow, null);
		BonusBox coins = new BonusCoins();
		play.addBonusBox(coins, null);
		BonusBox fromFreighter = new BonusEffect(Effect.ROCKET);
		play.addBonusBox(fromFreighter, new RegularFreighter(new Flee(300)));
		device.frames(Device.FRAME);

		assertTrue(first.isInGame());
		assertFalse(skipped.isInGame());
		assertTrue(slow.isInGame());
		assertTrue(coins.isInGame());
		assertTrue(fromFreighter.isInGame());
	}
}
