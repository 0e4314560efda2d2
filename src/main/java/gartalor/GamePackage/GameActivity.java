/*
 * Hosts the game on a full-screen surface with an ad banner laid over its bottom edge, and sets up
 * the game's static tables when created. Creating the surface starts a loop thread that calls
 * frame repeatedly, and destroying it stops that thread and waits for it to end. frame,
 * onTouchEvent and the game part of onBackPressed all lock the activity, so input never runs in
 * the middle of a frame. A new game is handed over through GameApplication.setNextGame and takes
 * over at the start of the next frame.
 */
package gartalor.GamePackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.MountType;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ShipType;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.menus.MainMenu;
import gartalor.spaceforcebase.menus.MenuISF;
import gartalor.spaceforcebase.supportupgrades.UpgradeSupportType;
import gartalor.spaceforcebase.weapons.PlayerShotFlame;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

/**
 * The game's one screen. A thread runs a frame of the current game every getSleeptime() ms while
 * the surface exists; touches and Back reach the game between frames.
 */
public class GameActivity extends Activity implements SurfaceHolder.Callback, Runnable {

	private static final String PREFS = "game";
	private static final String FACEBOOK = "com.facebook.katana";

	/**
	 * Set in onCreate, so getI gives the most recently created activity, or null before the first
	 * one.
	 */
	private static GameActivity instance;

	private SurfaceView surface;
	private View adBanner;
	/**
	 * Null until the first frame, so that first frame always sets the banner's visibility.
	 */
	private Boolean adShown;
	private GestureDetector gestureDetector;
	/**
	 * The loop thread runs only while this field still points to it; surfaceDestroyed clears it
	 * from the UI thread, which is why it is volatile.
	 */
	private volatile Thread loop;

	public static GameActivity getI() {
		return instance;
	}

	public static SharedPreferences getPref() {
		return GameApplication.getI().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		GameApplication.setScreen(metrics.widthPixels, metrics.heightPixels);
		// After the application's onCreate, so the re-skinned names are in place when the first
		// faction and ship read them.
		PlayGame.initRatio();
		EnemyFaction.initFactions();
		UpgradeWeaponType.initTypes();
		ShipType.initTypes();
		MountType.initTypes();
		UpgradeSupportType.initTypes();
		Blast.init();
		PlayerShotFlame.init();

		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				Game game = GameApplication.getGame();
				// Only flings that are mostly horizontal reach the game: velocityX 800 and
				// velocityY -300 gives swipeRight, while velocityX 300 and velocityY 800 is
				// ignored.
				if (game instanceof SwipeListener && Math.abs(velocityX) > Math.abs(velocityY)) {
					if (velocityX > 0) {
						((SwipeListener) game).swipeRight();
					} else {
						((SwipeListener) game).swipeLeft();
					}
				}
				return true;
			}
		});

		FrameLayout layout = new FrameLayout(this);
		surface = new SurfaceView(this);
		surface.getHolder().addCallback(this);
		layout.addView(surface);
		adBanner = getLayoutInflater().inflate(R.layout.bottomad, layout, false);
		// The banner keeps the height from its inflated layout and sits at the bottom, over the
		// surface.
		layout.addView(adBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				adBanner.getLayoutParams().height, Gravity.BOTTOM));
		setContentView(layout);

		// On a fresh start, or a restore where no game survived, the menu stack is reset to a
		// single main menu. Otherwise the game still held by GameApplication carries on.
		if (savedInstanceState == null || GameApplication.getGame() == null) {
			MainMenu menu = new MainMenu();
			MenuISF.menuStack.clear();
			MenuISF.menuStack.add(menu);
			GameApplication.setNextGame(menu);
		}
	}

	/**
	 * One frame: a pending game becomes current, then the game acts for the seconds passed and
	 * is drawn on the canvas, if there is one.
	 */
	public synchronized void frame(float seconds, Canvas canvas) {
		// This relies on onCreate having set a game, or on one already being current.
		Game game = GameApplication.switchGame();
		if (game.isPause()) {
			game.actOnPaused(seconds);
		} else {
			game.round(seconds);
		}
		if (canvas != null) {
			game.draw(canvas);
		}
		showAd(game.isWithAd());
	}

	private void showAd(final boolean show) {
		// The UI thread is only posted to when the wanted visibility changes, not on every frame.
		if (adShown == null || adShown != show) {
			adShown = show;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adBanner.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			});
		}
	}

	@Override
	public void run() {
		SurfaceHolder holder = surface.getHolder();
		long last = System.nanoTime();
		// The loop ends once loop is cleared or replaced by a newer thread.
		while (loop == Thread.currentThread()) {
			long now = System.nanoTime();
			// lockCanvas can return null; the game still advances, it just isn't drawn.
			Canvas canvas = holder.lockCanvas();
			try {
				// The elapsed nanoseconds become seconds: 16,000,000 ns gives 0.016 s. The first
				// delta is near zero.
				frame((now - last) / 1e9f, canvas);
			} finally {
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			last = now;
			try {
				// The sleep time comes from the game that is current after the frame, which may be
				// one that was just switched in.
				Thread.sleep(GameApplication.getGame().getSleeptime());
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		loop = new Thread(this, "game loop");
		loop.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// loop is cleared before the interrupt, so the loop also stops if the interrupt arrives
		// outside sleep. join waits until no frame can draw on the destroyed surface.
		Thread stopped = loop;
		loop = null;
		if (stopped != null) {
			stopped.interrupt();
			try {
				stopped.join();
			} catch (InterruptedException e) {
				// The interrupted status is restored for the caller.
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		Game game = GameApplication.getGame();
		return game != null && game.touched(event);
	}

	@Override
	public void onBackPressed() {
		boolean handled;
		// The lock covers only the game's handling of Back; the default action, which may finish
		// the activity, runs outside it.
		synchronized (this) {
			Game game = GameApplication.getGame();
			handled = game != null && game.onBackPressed();
		}
		if (!handled) {
			super.onBackPressed();
		}
	}

	public GestureDetector getGestureDetector() {
		return gestureDetector;
	}

	public boolean canShareFacebook() {
		try {
			// The package is installed exactly when this lookup succeeds.
			getPackageManager().getPackageInfo(FACEBOOK, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Hands the image, an asset file, and the text to the Facebook app through Android's share
	 * intent. AssetProvider serves the image.
	 */
	public void shareOnFacebook(String imageFile, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.setPackage(FACEBOOK);
		share.putExtra(Intent.EXTRA_TEXT, text);
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + getPackageName() + AssetProvider.AUTHORITY
				+ "/" + imageFile));
		// This lets the receiving app read the URI without a permission of its own.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(share);
	}
}
