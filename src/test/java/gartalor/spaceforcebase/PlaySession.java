package gartalor.spaceforcebase;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;
import java.util.TreeMap;

import gartalor.GamePackage.GameActivity;

/**
 * The play command (see the README): starts the app as Android does, on a 720x1280 phone, and
 * runs the script in -Dscript=FILE, one command a line:
 * tap X Y | swipe left|right | back | wait SECONDS | shot FILE.png | prefs.
 * After each line it prints what is on screen. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class PlaySession {

	@Test
	public void play() throws Exception {
		Device device = new Device();
		System.out.println("start: " + Device.status());
		try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty("script")))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] w = line.trim().split("\\s+");
				if (w[0].isEmpty() || w[0].startsWith("#")) {
					continue;
				}
				switch (w[0]) {
				case "tap":
					device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "swipe":
					device.swipe("left".equals(w[1]));
					break;
				case "back":
					device.back();
					break;
				case "wait":
					device.frames(Float.parseFloat(w[1]));
					break;
				case "shot":
					device.shot(w[1]);
					break;
				case "prefs":
					SharedPreferences prefs = GameActivity.getPref();
					for (Map.Entry<String, ?> e : new TreeMap<String, Object>(prefs.getAll()).entrySet()) {
						System.out.println("  " + e.getKey() + "=" + e.getValue());
					}
					break;
				default:
					System.out.println("unknown command: " + line);
					continue;
				}
				System.out.println(line.trim() + ": " + (device.activity.isFinishing() ? "app closed" : Device.status()));
			}
		}
	}
}
