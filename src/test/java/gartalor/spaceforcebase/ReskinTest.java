/*
 * Checks that the re-skin's faction name, flag, ship name and currency word replace the base
 * game's on the main menu, the campaign chooser, the ship upgrade screen and the in-game HUD.
 * Texts are caught by drawing the current game once into an off-screen canvas that records strings
 * instead of painting them. Flag pixels are compared by decoding both flag drawables unscaled and
 * sampling the live screen.
 */
package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import gartalor.GamePackage.GameApplication;

/**
 * The re-skin: SFGameApplication's names, drawables and currency word wherever the base game
 * shows its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class ReskinTest {

	@Test
	public void theFirstFactionAndShipShowTheirReskinnedNamesAndTheHudSaysCredits() {
		Device device = new Device();
		// With no coins yet, the main menu's HUD shows the count with a trailing k.
		assertTrue(texts().contains("Credits: 0 k"));

		device.tapText("Campaign");
		assertTrue(texts().contains("Cult of Dagon"));
		// The flag drawn is the re-skin's own.
		int dagon = drawable(gartalor.spaceforces.R.drawable.dagonflag).getPixel(200, 200);
		// The two flags must differ at the sample point, or matching the screen below would prove
		// nothing.
		assertNotEquals(drawable(R.drawable.hamasflag).getPixel(200, 200), dagon);
		// The chooser's screen at (360, 400) must carry the re-skin flag's colour, not the base
		// flag's.
		assertEquals(dagon, device.screen().getPixel(360, 400));
		device.back();

		device.tapText("Upgrades").tapText("Spaceship");
		assertTrue(texts().contains("Sylph"));
		// The first back leaves the Spaceship screen for Upgrades, the second returns to the main
		// menu.
		device.back().back();

		device.playEasy();
		assertEquals("Cult of Dagon", PlayGame.getI().getEnemyFaction().getName());
		assertEquals("Sylph", PlayGame.getPlayerShip().getShipType().getName());
		// In play the HUD writes the count with two spaces and no k, unlike the menu.
		assertTrue(texts().contains("Credits:  0"));
	}

	private static Bitmap drawable(int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Without inScaled off the bitmap would be resized for the screen density, and (200, 200)
		// would address a different pixel.
		options.inScaled = false;
		return BitmapFactory.decodeResource(GameApplication.getI().getResources(), id, options);
	}

	/**
	 * The texts the current game draws in one frame.
	 */
	private static List<String> texts() {
		final List<String> texts = new ArrayList<String>();
		// The canvas is sized to the game's screen so draw sees the same bounds as on the device;
		// the bitmap itself is thrown away.
		Device.game().draw(new Canvas(Bitmap.createBitmap(GameApplication.getSW(), GameApplication.getSH(),
				Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Only this drawText overload is recorded; text drawn through other overloads is
				// not listed.
				texts.add(text);
			}
		});
		return texts;
	}
}
