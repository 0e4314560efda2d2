package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import gamePackage.SFGameApplication;
import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.menus.ChooseLevelMenu;
import gartalor.spaceforcebase.menus.MainMenu;

/**
 * The app as Android starts it: the manifest's application and activity, the first frame, and
 * moving between menus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class StartTest {

	@Test
	public void theAppOpensOnTheMainMenu() {
		Device device = new Device();
		assertTrue(GameApplication.getI() instanceof SFGameApplication);
		assertTrue(Device.game() instanceof MainMenu);
		// The first frame shows the menu, not the black LOADING screen: the Campaign icon is
		// drawn above its caption.
		assertNotEquals(Color.BLACK, device.screen().getPixel(360, 100));
	}

	@Test
	public void anActivityRestoredAfterTheProcessDiedOpensTheMainMenu() throws Exception {
		// A new process has no game yet, while Android hands the activity its saved state.
		Field game = GameApplication.class.getDeclaredField("game");
		game.setAccessible(true);
		game.set(null, null);
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup(new Bundle()).get();
		activity.frame(Device.FRAME, null);
		assertTrue(Device.game() instanceof MainMenu);
	}

	@Test
	public void campaignOpensChooseEnemyAndBackReturns() {
		Device device = new Device();
		device.tapText("Campaign");
		assertTrue(Device.game() instanceof ChooseLevelMenu);
		device.back();
		assertTrue(Device.game() instanceof MainMenu);
	}

	@Test
	public void backOnTheMainMenuAsksBeforeLeaving() {
		Device device = new Device();
		device.back();
		assertEquals("MainMenu popup=\"Leaving Game\"", Device.status());
		// No is the right-hand button.
		device.tap(620, 980);
		assertNull(Device.popup());
		assertFalse(device.activity.isFinishing());
		device.back().tap(100, 980);
		assertTrue(device.activity.isFinishing());
	}
}
