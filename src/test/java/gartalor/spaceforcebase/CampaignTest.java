package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.menus.ChooseLevelMenu;
import gartalor.spaceforcebase.menus.MainMenu;
import gartalor.spaceforcebase.menus.MenuButton;
import gartalor.spaceforcebase.menus.MenuISF;
import gartalor.spaceforcebase.menus.MenuItem;

/**
 * The campaign: Choose Enemy, a level's battle order, and the saved result of a loss and a win.
 * Screen points are for the 720x1280 phone: the play field is 720x1200 below a 40 px bar, and the
 * end-of-game buttons sit at y 1177, Main menu on the left and Retry on the right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class CampaignTest {

	private static final int BUTTON_Y = 1177;

	private static SharedPreferences prefs() {
		return GameActivity.getPref();
	}

	/**
	 * Runs frames with the ship's armor topped up after each, so the battle goes on around it.
	 */
	static void keepAlive(Device device, float seconds) {
		for (float t = 0; t < seconds; t += Device.FRAME) {
			device.frames(Device.FRAME);
			PlayGame.getPlayerShip().setArmor(PlayGame.getPlayerShip().getMaxArmor() * 10);
		}
	}

	/**
	 * Taps an end-of-game button once it takes taps; a list of more than three missions takes a
	 * first tap to show the buttons.
	 */
	static void chooseOption(Device device, float x) {
		Object menu = Device.popup();
		for (int i = 0; i < 2 && Device.popup() == menu; i++) {
			device.frames(1.1f).tap(x, BUTTON_Y);
		}
	}

	private static MenuItem.LockQuestion lock(int drawable) {
		for (MenuItem item : Device.menuItems()) {
			if (item instanceof MenuButton && Integer.valueOf(drawable).equals(Device.field(item, "imageRes"))) {
				return item.getLockQuestion();
			}
		}
		throw new AssertionError("no button " + drawable);
	}

	private static EnemyFaction shownFaction() {
		return (EnemyFaction) Device.field(Device.game(), "currentFaction");
	}

	@Test
	public void aLevelRunsItsBattleOrderAndALossSavesTheCoinsEarned() {
		Device device = new Device();
		long before = MenuISF.getCoins();
		PlayGame play = device.playEasy();
		assertSame(EnemyFaction.hamas, play.getEnemyFaction());
		assertEquals(ChooseLevelMenu.EASY, play.getEnemyLevel());
		assertFalse(play.getSurvival());

		keepAlive(device, 4);
		int enemies = 0;
		for (GameCharacter c : play.getCharacters()) {
			enemies += c instanceof EnemyShip ? 1 : 0;
		}
		assertTrue("the battle order sends no enemies", enemies > 0);

		// A coin box dropped on the ship is picked up.
		BonusCoins box = new BonusCoins();
		box.setX(play.playerShip.getX());
		box.setY(play.playerShip.getY());
		int coins = play.coins;
		play.addBonusBox(box, null);
		device.frames(0.2f);
		assertTrue(play.coins >= coins + box.getCoinsToGive());

		play.playerShip.reduceArmor(play.playerShip.getArmor() + 1, null);
		device.frames(2);
		assertEquals("Spaceship Lost", Device.field(Device.popup(), "title"));
		assertEquals("Credits earned: " + Utils.formatShekels(play.coins), Device.field(Device.popup(), "message"));
		assertEquals(before + play.coins, MenuISF.getCoins());
		assertEquals(MenuISF.getCoins(), prefs().getLong(MenuISF.COINS, -1));

		// Retry starts the same level again.
		chooseOption(device, 570);
		assertNotSame(play, PlayGame.getI());
		assertEquals("PlayGame faction=Cult of Dagon level=1 coins=0 armor=950 boss=-", Device.status());
	}

	@Test
	public void aWonBattleRaisesTheFactionLevelAndOpensTheNextFaction() {
		Device device = new Device();
		PlayGame play = device.playEasy();
		Device.parkShip();
		for (int i = 0; i < 90 * 30 && play.getBoss() == null; i++) {
			device.frames(Device.FRAME);
		}
		Boss boss = play.getBoss();
		assertNotNull("no boss", boss);
		assertEquals("The Crucible", boss.getName());
		while (boss.getArmor() >= 0) {
			boss.reduceArmor(boss.getMaxArmor());
		}
		device.frames(4);
		assertEquals("Battle won!", Device.field(Device.popup(), "title"));
		assertEquals(ChooseLevelMenu.NORMAL, prefs().getInt(ChooseLevelMenu.LEVEL + "Cult of Dagon", 0));
		assertEquals(ChooseLevelMenu.EASY, prefs().getInt(ChooseLevelMenu.LEVEL + "Yuggoth Theocracy", 0));

		chooseOption(device, 150);
		assertTrue(Device.game() instanceof MainMenu);
		device.tapText("Campaign");
		assertSame(EnemyFaction.hamas, shownFaction());
		assertTrue(lock(R.drawable.easy).isComplete());
		assertTrue(lock(R.drawable.normal).isOpen());
		assertFalse(lock(R.drawable.hard).isOpen());
		device.swipe(true);
		device.tapButton(R.drawable.easy);
		assertEquals("PlayGame faction=Yuggoth Theocracy level=1 coins=0 armor=950 boss=-", Device.status());
	}

	@Test
	public void chooseEnemyShowsTheSixFactionsInOrderWithTheirLocks() {
		Device device = new Device();
		device.tapText("Campaign");
		// Fresh install: the first faction is open on Easy only, the others are locked.
		List<EnemyFaction> shown = new ArrayList<EnemyFaction>();
		List<Boolean> easyOpen = new ArrayList<Boolean>();
		for (int i = 0; i < 6; i++) {
			shown.add(shownFaction());
			easyOpen.add(lock(R.drawable.easy).isOpen());
			assertFalse(lock(R.drawable.normal).isOpen());
			assertFalse(lock(R.drawable.hard).isOpen());
			device.tap(700, 400);
		}
		assertEquals(Arrays.asList(EnemyFaction.hamas, EnemyFaction.hezbollah, EnemyFaction.syria,
				EnemyFaction.iran, EnemyFaction.alquaeda, EnemyFaction.reich), shown);
		assertEquals(Arrays.asList(true, false, false, false, false, false), easyOpen);
		// The right arrow stops at the last faction; a locked level does not start.
		assertSame(EnemyFaction.reich, shownFaction());
		device.tapButton(R.drawable.easy);
		assertTrue(Device.game() instanceof ChooseLevelMenu);

		// Swipes go back; the left arrow stops at the first faction.
		for (int i = 0; i < 4; i++) {
			device.swipe(false);
		}
		assertSame(EnemyFaction.hezbollah, shownFaction());
		device.tap(20, 400).tap(20, 400);
		assertSame(EnemyFaction.hamas, shownFaction());

		// Levels below the saved one are complete, the saved one is open, higher ones locked.
		prefs().edit().putInt(ChooseLevelMenu.LEVEL + "Cult of Dagon", ChooseLevelMenu.HARD).commit();
		assertTrue(lock(R.drawable.easy).isComplete());
		assertTrue(lock(R.drawable.normal).isComplete());
		assertTrue(lock(R.drawable.hard).isOpen());
		assertFalse(lock(R.drawable.hard).isComplete());
		// A faction with no saved level opens on Easy once the one before got past Easy.
		device.swipe(true);
		assertTrue(lock(R.drawable.easy).isOpen());
		assertFalse(lock(R.drawable.normal).isOpen());
		prefs().edit().putInt(ChooseLevelMenu.LEVEL + "Cult of Dagon", ChooseLevelMenu.EASY).commit();
		assertFalse(lock(R.drawable.easy).isOpen());
		// Its own saved level counts whatever the faction before has done.
		prefs().edit().putInt(ChooseLevelMenu.LEVEL + "Yuggoth Theocracy", ChooseLevelMenu.NORMAL).commit();
		assertTrue(lock(R.drawable.easy).isComplete());
		assertTrue(lock(R.drawable.normal).isOpen());
		device.tapButton(R.drawable.normal);
		assertEquals("PlayGame faction=Yuggoth Theocracy level=2 coins=0 armor=950 boss=-", Device.status());
		assertNull(Device.popup());
	}
}
