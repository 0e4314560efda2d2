/*
 * Checks that menu music plays at start and that tapping the sound icon at (690, 25) stops and
 * drops the player, changes the icon's pixels and restarts it; then that in an easy game a combo
 * past COMBO_LIMIT plays the clap, and an AlManar boss plays the re-skin's attack clip and not the
 * base one. Music and effect pool are read by field name from a new MusicManager, so the test
 * relies on them being shared, not per instance. Effects are checked through Robolectric's
 * SoundPool shadow, which records each resource played.
 */
package gartalor.spaceforcebase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.ai.DoNothing;
import gartalor.spaceforcebase.enemies.boss.AlManar;

/**
 * Music on the menus and its icon; effects in play, through the re-skin's sound hook.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class SoundTest {

	private static Object music() {
		return Device.field(new MusicManager(), "music");
	}

	private static SoundPool effects() {
		return (SoundPool) Device.field(new MusicManager(), "pool");
	}

	@Test
	public void theSoundIconTurnsTheMusicOffAndOn() {
		// Robolectric's media player needs info for a source before it can be prepared and
		// started; every source gets a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Device device = new Device();
		assertTrue(((MediaPlayer) music()).isPlaying());
		// The icon's pixel is sampled before the tap so its redraw can be compared.
		int icon = device.screen().getPixel(690, 25);

		device.tap(690, 25);
		assertFalse(MusicManager.isPlayMusic());
		// Turning music off drops the player entirely rather than pausing it.
		assertNull(music());
		assertNotEquals(icon, device.screen().getPixel(690, 25));

		device.tap(690, 25);
		assertTrue(MusicManager.isPlayMusic());
		assertTrue(((MediaPlayer) music()).isPlaying());
	}

	@Test
	public void aComboLevelPlaysTheClap() {
		Device device = new Device();
		PlayGame game = device.playEasy();
		Device.parkShip();
		// Twenty over COMBO_LIMIT; five frames later the combo level must be above zero and the
		// clap recorded.
		game.addCombo(PlayGame.COMBO_LIMIT + 20);
		device.frames(5);
		assertTrue(game.getComboLevel() > 0);
		assertTrue(shadowOf(effects()).wasResourcePlayed(R.raw.clap));
	}

	@Test
	public void alManarsAttackClipIsTheReskinsOwn() {
		Device device = new Device();
		PlayGame game = device.playEasy();
		Device.parkShip();
		// The boss is added directly, so its attack clip must play within 9.5 seconds of frames.
		game.addCharacter(new AlManar(new DoNothing(360, 200)));
		device.frames(9.5f);
		assertTrue(shadowOf(effects()).wasResourcePlayed(gartalor.spaceforces.R.raw.attack));
		// The base game's clip for this boss must not play beside the re-skin's.
		assertFalse(shadowOf(effects()).wasResourcePlayed(R.raw.mujahedeen));
	}
}
