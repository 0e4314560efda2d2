package gartalor.GamePackage;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gartalor.spaceforcebase.PlayGame;

/**
 * Holds the current game, the screen size, the loaded bitmaps and the strings a re-skin replaces.
 * A subclass swaps drawables through getRealId, sounds through getSound and strings through
 * stringMap.
 */
public class GameApplication extends Application {

	private static final String SHORT = ".SHORT";

	private static GameApplication instance;
	private static volatile Game game;
	private static volatile Game nextGame;
	private static int sw;
	private static int sh;

	private static final Map<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private static final Map<Integer, Bitmap> playImages = new HashMap<Integer, Bitmap>();
	private static final List<Bitmap> savedBitmaps = new ArrayList<Bitmap>();

	protected Map<String, String> stringMap = new HashMap<String, String>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static GameApplication getI() {
		return instance;
	}

	public static Game getGame() {
		return game;
	}

	/**
	 * The switch happens at the start of the next frame.
	 */
	public static void setNextGame(Game next) {
		nextGame = next;
	}

	/**
	 * Makes a pending game current, then starts it up; the game it replaces is shut down and the
	 * bitmaps that were made for it are recycled. Returns the current game.
	 */
	static Game switchGame() {
		Game next = nextGame;
		if (next != null) {
			nextGame = null;
			Game old = game;
			game = next;
			if (old != null && old != next) {
				old.shutdown();
			}
			synchronized (savedBitmaps) {
				for (Bitmap bitmap : savedBitmaps) {
					bitmap.recycle();
				}
				savedBitmaps.clear();
			}
			next.startUp();
			next.setFinishedLoading(true);
		}
		return game;
	}

	static void setScreen(int width, int height) {
		sw = width;
		sh = height;
	}

	public static int getSW() {
		return sw;
	}

	public static int getSH() {
		return sh;
	}

	/**
	 * Scaled for the play field by PlayGame.viewMultiplier.
	 */
	public static Bitmap getImage(int id) {
		return getBitmap(id, true);
	}

	public static Bitmap getImageNoScale(int id) {
		return getBitmap(id, false);
	}

	public static Bitmap getBitmap(int id) {
		return getBitmap(id, false);
	}

	/**
	 * Loaded once per drawable and kept, after the re-skin has had its say on the id.
	 */
	public static Bitmap getBitmap(int id, boolean scale) {
		int realId = getI().getRealId(id);
		Map<Integer, Bitmap> cache = scale ? playImages : images;
		synchronized (cache) {
			Bitmap bitmap = cache.get(realId);
			if (bitmap == null || bitmap.isRecycled()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inScaled = false;
				bitmap = BitmapFactory.decodeResource(getI().getResources(), realId, options);
				if (scale) {
					bitmap = Bitmap.createScaledBitmap(bitmap,
							Math.max(1, Math.round(bitmap.getWidth() * PlayGame.viewMultiplier)),
							Math.max(1, Math.round(bitmap.getHeight() * PlayGame.viewMultiplier)), true);
				}
				cache.put(realId, bitmap);
			}
			return bitmap;
		}
	}

	/**
	 * Takes a bitmap the game made itself. It is recycled when the game changes, and its owner
	 * makes it again.
	 */
	public static void saveBitmap(Bitmap bitmap) {
		synchronized (savedBitmaps) {
			savedBitmaps.add(bitmap);
		}
	}

	/**
	 * The replacement for a base game's string, or the string itself. A short name with no entry
	 * is the name itself.
	 */
	public String getString(String key) {
		String value = stringMap.get(key);
		if (value == null && key.endsWith(SHORT)) {
			return getString(key.substring(0, key.length() - SHORT.length()));
		}
		return value == null ? key : value;
	}

	public String getCashString(boolean upper) {
		return upper ? "Shekels" : "shekels";
	}

	protected int getRealId(int id) {
		return id;
	}

	public int getSound(int rId) {
		return rId;
	}
}
