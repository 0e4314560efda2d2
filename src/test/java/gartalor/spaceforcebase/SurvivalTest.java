/*
 * Plays survival against the faction one swipe left on the chooser, runs the waves past the first
 * battle order, drops a coin box on the ship and destroys it, then checks that the best coins are
 * saved under RECORD_COINS plus the faction's name and shown on the chooser. A second run on the
 * same faction scoring less leaves the record as it was. Helpers find the chooser's "High score"
 * text among the menu items and the first BattleOrder among the game's characters.
 */
package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.menus.ChooseLevelMenu;
import gartalor.spaceforcebase.menus.ChooseSurvivalMenu;
import gartalor.spaceforcebase.menus.MainMenu;
import gartalor.spaceforcebase.menus.MenuItem;
import gartalor.spaceforcebase.menus.MenuText;

/**
 * Survival: a faction chosen on its chooser, played at Normal with waves that never end; the
 * faction's best coins are saved when beaten and shown on the chooser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class SurvivalTest {

	/**
	 * Preference key for this faction's best coins: the prefix followed by the faction's display
	 * name.
	 */
	private static final String RECORD = ChooseSurvivalMenu.RECORD_COINS + "Yuggoth Theocracy";

	private static String recordLine() {
		for (MenuItem item : Device.menuItems()) {
			// Only MenuText items carry text; other items count as empty and never match.
			String text = item instanceof MenuText ? (String) Device.field(item, "text") : "";
			if (text.startsWith("High score")) {
				return text;
			}
		}
		// null means the chooser shows no record for the faction on screen.
		return null;
	}

	private static BattleOrder order(PlayGame play) {
		for (GameCharacter c : play.getCharacters()) {
			if (c instanceof BattleOrder) {
				return (BattleOrder) c;
			}
		}
		return null;
	}

	@Test
	public void aSurvivalGameSavesANewRecordForItsFaction() {
		Device device = new Device();
		device.tapText("Survival").swipe(true).tapButton(R.drawable.m_start);
		PlayGame play = PlayGame.getI();
		assertEquals("PlayGame faction=Yuggoth Theocracy level=2 survival coins=0 armor=950 boss=-", Device.status());

		// The waves go on past the end of the first cycle (52 s), which hands on to the next.
		BattleOrder first = order(play);
		CampaignTest.keepAlive(device, 60);
		// The first order is gone and a different one runs, so the waves don't stop when the cycle
		// ends.
		assertTrue(first.isWasRemoved());
		assertTrue(order(play) != null && order(play) != first);
		int enemies = 0;
		for (GameCharacter c : play.getCharacters()) {
			enemies += c instanceof EnemyShip ? 1 : 0;
		}
		assertTrue(enemies > 0);

		// A coin box placed at the ship's own position is picked up within 0.2 s, so the run ends
		// with coins above zero.
		BonusCoins box = new BonusCoins();
		box.setX(play.playerShip.getX());
		box.setY(play.playerShip.getY());
		play.addBonusBox(box, null);
		device.frames(0.2f);
		// Damage one above the armor destroys the ship; two seconds of frames bring up the end
		// popup.
		play.playerShip.reduceArmor(play.playerShip.getArmor() + 1, null);
		device.frames(2);
		assertEquals("NEW HIGH SCORE!", Device.field(Device.popup(), "title"));
		long record = GameActivity.getPref().getLong(RECORD, 0);
		assertEquals(play.coins, record);
		// The record holds at least the coins from the box.
		assertTrue(record >= box.getCoinsToGive());
		// Only the faction played gets a key.
		assertFalse(GameActivity.getPref().contains(ChooseSurvivalMenu.RECORD_COINS + "Cult of Dagon"));

		// The chooser reopens on the faction played and shows its record.
		CampaignTest.chooseOption(device, 150);
		assertTrue(Device.game() instanceof MainMenu);
		device.tapText("Survival");
		// The chooser opens on the faction last played, so its record shows without a swipe.
		assertEquals("High score: " + Utils.formatShekels(record) + " credits.", recordLine());
		device.swipe(false);
		// The neighbouring faction has no record yet, so no High score line is shown.
		assertNull(recordLine());
		device.swipe(true);

		// A game below the record keeps it.
		device.tapButton(R.drawable.m_start);
		PlayGame second = PlayGame.getI();
		// Start reopens the same faction at Normal.
		assertSame(EnemyFaction.hezbollah, second.getEnemyFaction());
		assertEquals(ChooseLevelMenu.NORMAL, second.getEnemyLevel());
		second.playerShip.reduceArmor(second.playerShip.getArmor() + 1, null);
		device.frames(2);
		assertEquals("Spaceship Lost", Device.field(Device.popup(), "title"));
		// Below the record the popup reads Spaceship Lost and the stored value stays as it was.
		assertTrue(second.coins < record);
		assertEquals(record, GameActivity.getPref().getLong(RECORD, 0));
	}
}
