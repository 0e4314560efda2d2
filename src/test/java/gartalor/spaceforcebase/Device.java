package gartalor.spaceforcebase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import gartalor.GamePackage.Game;
import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.menus.MenuButton;
import gartalor.spaceforcebase.menus.MenuItem;
import gartalor.spaceforcebase.menus.MenuText;

/**
 * The device's part, for the tests and the play command: starts GameActivity as Android does,
 * runs its frames, and feeds it touches and Back. It holds no game logic.
 */
public class Device {

	public static final float FRAME = 1 / 30f;

	public final GameActivity activity;
	private final Bitmap screen;

	public Device() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		screen = Bitmap.createBitmap(GameApplication.getSW(), GameApplication.getSH(), Bitmap.Config.ARGB_8888);
		frames(FRAME);
	}

	public static Game game() {
		return GameApplication.getGame();
	}

	/**
	 * Runs frames of 1/30 s through the activity's own frame method, each drawn.
	 */
	public Device frames(float seconds) {
		for (float t = 0; t < seconds - 1e-4f; t += FRAME) {
			activity.frame(FRAME, new Canvas(screen));
		}
		ShadowLooper.idleMainLooper();
		return this;
	}

	public Device tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		touch(now, now, MotionEvent.ACTION_DOWN, x, y);
		touch(now, now + 50, MotionEvent.ACTION_UP, x, y);
		return frames(FRAME);
	}

	/**
	 * A quick horizontal fling across the middle of the screen.
	 */
	public Device swipe(boolean left) {
		float from = GameApplication.getSW() * (left ? 0.8f : 0.2f);
		float to = GameApplication.getSW() * (left ? 0.2f : 0.8f);
		float y = GameApplication.getSH() / 2f;
		long now = SystemClock.uptimeMillis();
		touch(now, now, MotionEvent.ACTION_DOWN, from, y);
		for (int i = 1; i <= 5; i++) {
			touch(now, now + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y);
		}
		touch(now, now + 60, MotionEvent.ACTION_UP, to, y);
		return frames(FRAME);
	}

	private void touch(long down, long time, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Campaign, then Easy: the first faction's first level, as a player starts it.
	 */
	public PlayGame playEasy() {
		tapText("Campaign").tapButton(R.drawable.easy);
		return PlayGame.getI();
	}

	/**
	 * Parks the ship far off the field, out of every fight, so the game goes on by itself.
	 */
	public static void parkShip() {
		PlayGame.getPlayerShip().setWant(5000, 600);
		PlayGame.getPlayerShip().setX(5000);
	}

	public Device back() {
		activity.onBackPressed();
		return frames(FRAME);
	}

	/**
	 * Taps the centre of the current menu's item that shows this text.
	 */
	public Device tapText(String text) {
		for (MenuItem item : menuItems()) {
			if (item instanceof MenuText && text.equals(field(item, "text"))) {
				return tap(item.getRects().get(0));
			}
		}
		throw new AssertionError("no menu text " + text + " on " + status());
	}

	/**
	 * Taps the centre of the current menu's button that shows this drawable.
	 */
	public Device tapButton(int drawable) {
		for (MenuItem item : menuItems()) {
			if (item instanceof MenuButton && Integer.valueOf(drawable).equals(field(item, "imageRes"))) {
				return tap(item.getRects().get(0));
			}
		}
		throw new AssertionError("no menu button " + drawable + " on " + status());
	}

	private Device tap(Rect rect) {
		return tap(rect.exactCenterX(), rect.exactCenterY());
	}

	@SuppressWarnings("unchecked")
	public static List<MenuItem> menuItems() {
		return (List<MenuItem>) field(game(), "menuItems");
	}

	/**
	 * The popup or in-play menu on screen, or null.
	 */
	public static Object popup() {
		return game() instanceof PlayGame ? field(game(), "currMenu") : field(game(), "currPopup");
	}

	/**
	 * The current game's class and, in play, faction, level, coins, armor and boss; then any popup.
	 */
	public static String status() {
		Game game = game();
		StringBuilder s = new StringBuilder(game.getClass().getSimpleName());
		if (game instanceof PlayGame) {
			PlayGame play = (PlayGame) game;
			s.append(" faction=").append(play.getEnemyFaction().getName())
					.append(" level=").append(play.getEnemyLevel())
					.append(play.getSurvival() ? " survival" : "")
					.append(" coins=").append(play.coins)
					.append(" armor=").append((int) play.playerShip.getArmor())
					.append(" boss=").append(play.getBoss() == null ? "-" : play.getBoss().getName());
		}
		Object popup = popup();
		if (popup != null) {
			s.append(" popup=\"").append(field(popup, "title")).append("\"");
		}
		return s.toString();
	}

	public Device shot(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return this;
	}

	public Bitmap screen() {
		return screen;
	}

	static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// Look in the superclass.
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}
}
