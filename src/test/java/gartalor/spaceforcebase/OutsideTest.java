/*
 * Each test drives Android-facing behaviour through Robolectric shadows. A lost campaign game must
 * vibrate, and it offers Share only once a package named com.facebook.katana is installed. The
 * share intent must carry the score text and a readable image. Rate Game starts a store intent,
 * and the banner view is visible on menus and gone in play. loseAGame is called twice on one
 * Device, so the menu reached between the two calls matters.
 */
package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.Arrays;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.menus.MenuImage;

/**
 * The calls that leave the game for Android: sharing, rating, the ad banner and vibration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class OutsideTest {

	/**
	 * Starts a campaign game from Choose Enemy and loses it; returns the loss menu's options.
	 */
	private int[] loseAGame(Device device) {
		device.playEasy();
		// 5000 damage destroys the ship, and 2.5 s lets the loss menu appear before its options
		// are read by reflection.
		PlayGame.getPlayerShip().reduceArmor(5000, null);
		device.frames(2.5f);
		return (int[]) Device.field(Device.popup(), "options");
	}

	@Test
	public void shareIsOfferedOnlyWithFacebookAndSendsTheImageAndScore() throws Exception {
		Device device = new Device();
		assertFalse(Arrays.toString(loseAGame(device)).contains("" + MenuImage.SHARE));
		Vibrator vibrator = (Vibrator) device.activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(device.activity.getPackageManager()).installPackage(facebook);
		// The left-hand button goes back to the main menu, where the next loseAGame can tap
		// Campaign again.
		device.tap(100, 1180);
		assertTrue(Arrays.toString(loseAGame(device)).contains("" + MenuImage.SHARE));
		// The middle button is the one tapped to share.
		device.tap(360, 1180);

		Intent share = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.facebook.katana", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Earned 0 points fighting Cult of Dagon! 0 enemy spaceships destroyed."));
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("dagon.png", image.getLastPathSegment());
		// The image URI must open through the content resolver and decode as a bitmap.
		try (InputStream in = device.activity.getContentResolver().openInputStream(image)) {
			assertNotNull(BitmapFactory.decodeStream(in));
		}
	}

	@Test
	public void rateGameOpensTheStorePage() {
		Device device = new Device();
		device.tapText("Rate Game");
		Intent rate = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=gartalor.spaceforces", rate.getDataString());
	}

	@Test
	public void theAdBannerShowsOnMenusAndHidesInPlay() {
		Device device = new Device();
		ViewGroup screen = (ViewGroup) ((ViewGroup) device.activity.findViewById(android.R.id.content)).getChildAt(0);
		// The banner is found by its position, as the second child of the root layout.
		View banner = screen.getChildAt(1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		device.playEasy();
		assertTrue(GameApplication.getGame() instanceof PlayGame);
		assertEquals(View.GONE, banner.getVisibility());
	}
}
