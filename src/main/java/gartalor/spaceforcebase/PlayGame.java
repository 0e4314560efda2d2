/*
 * Runs one play session of a vertical shooter on a fixed 720x1200 field that is scaled and
 * letterboxed onto the screen. startUp places the player ship, the faction's enemy order (a
 * campaign level, or survival wave 1), any start weapon and background stars. Each tick,
 * startRound advances timers, fires weapons, grows the combo meter, shows completed missions one
 * at a time, expires effects and opens an end menu once the loss or win threshold passes. Touches
 * go to the open menu or are mapped from screen to field coordinates to steer the ship. initRatio
 * must run before drawing or touch mapping, because padLeft, padTop and viewMultiplier are static
 * and every draw helper reads them.
 */
package gartalor.spaceforcebase;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.Game;
import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.battleorders.AlQaedaOrder;
import gartalor.spaceforcebase.battleorders.HamasOrder;
import gartalor.spaceforcebase.battleorders.HezbollahOrder;
import gartalor.spaceforcebase.battleorders.IranOrder;
import gartalor.spaceforcebase.battleorders.ReichOrder;
import gartalor.spaceforcebase.battleorders.SyriaOrder;
import gartalor.spaceforcebase.boni.BonusBox;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.enemies.freighter.Freighter;
import gartalor.spaceforcebase.menus.MenuISF;
import gartalor.spaceforcebase.menus.MenuImage;
import gartalor.spaceforcebase.mission.Mission;
import gartalor.spaceforcebase.mission.MissionType;
import gartalor.spaceforcebase.mission.event.CashEarnedEvent;
import gartalor.spaceforcebase.mission.event.ComboReachedEvent;
import gartalor.spaceforcebase.mission.event.GameStartedEvent;
import gartalor.spaceforcebase.mission.event.SecondPassedEvent;
import gartalor.spaceforcebase.supportupgrades.UpgradeSupportType;
import gartalor.spaceforcebase.weapons.PlayerShotCombo;
import gartalor.spaceforcebase.weapons.ShellWeapon;
import gartalor.spaceforcebase.weapons.WeaponType;

public class PlayGame extends Game {

	/**
	 * Screen pixels of the letterbox border on the left/right and top/bottom, set by initRatio.
	 */
	public static int padLeft = 0;
	public static int padTop = 0;
	/**
	 * Screen pixels per field unit; getDrawX/getDrawY multiply by it and handleOneTouch divides by
	 * it.
	 */
	public static float viewMultiplier;
	public static final int WIDTH = 720;
	public static final int HEIGHT = 1200;
	/**
	 * Most combo points per second that move from growCombo into currCombo.
	 */
	public static final int COMBO_GROWTH = 40;
	/**
	 * Points needed for combo level 0; getComboLimit adds more for higher levels.
	 */
	public static final int COMBO_LIMIT = 150;
	public static final int MAX_COMBO = 12;
	public static final int MAX_HEALTH = 1200;
	public static final boolean CHEAT = false;
	/**
	 * Seconds the sliding combo-level banner stays on screen.
	 */
	public static final int COMBO_SHOW = 5;
	/**
	 * Rate per second at which slowPart moves toward 0 or 1; it also scales the background tint.
	 */
	final float SLOW_SPEED = 0.5f;

	private boolean paused = false;

	private MenuImage currMenu;
	private boolean survival = false;
	private EnemyFaction enemyFaction;
	private int enemyLevel;

	PlayerShip playerShip;
	Mission showingMission;
	/**
	 * Countdown in seconds until the next star spawns at the top.
	 */
	private float timeToStar = 0;
	public final static int timeBetweenStars = 2;
	private float timeToComboShot = 0;
	public final static int timeBetweenComboShots = 2;
	/**
	 * Seconds of active play, used only to detect whole-second boundaries.
	 */
	private float time = 0;

	/**
	 * Queue of missions still to announce; startRound pops one whenever the previous banner has
	 * finished.
	 */
	private List<Mission> completedMissions = new LinkedList<Mission>();

	private float comboShow = 0;
	public static final int MISSION_SHOW = 6;
	private float missionShow = 0;

	/**
	 * Screen height / 50 + 1, e.g. a 1920 px screen gives 39 px text.
	 */
	private final int TEXT_SIZE = GameApplication.getSH() / 50 + 1;
	public static PlayGame instance;
	/**
	 * Stays null until setBoss; while set it drives the boss bar and may stop star spawning.
	 */
	private Boss boss = null;
	WeaponType shellWeapon = new ShellWeapon();
	int coins = 0;
	/**
	 * Displayed coin count, eased toward coins in startRound; coinGrowth divides that easing
	 * speed.
	 */
	float shownCoins = 0;
	int coinGrowth = 1;

	private final List<Effect> effects = new ArrayList<Effect>();
	/**
	 * 0 to 1 measure of the slow effect, used for the background tint.
	 */
	float slowPart = 0;

	/**
	 * Grows only after won is true; the win menu opens once it exceeds 3 seconds.
	 */
	float timeSinceBossDied = 0;
	boolean won = false;
	/**
	 * Makes gameEnd's rewards and preference writes happen only once.
	 */
	boolean gameEnded = false;

	/**
	 * comboLevel runs 0..MAX_COMBO, currCombo is progress toward the next level, growCombo is
	 * points still waiting to flow in.
	 */
	private int comboLevel = 0;
	private float currCombo = 0;
	private float growCombo = 0;
	/**
	 * Coins of a beaten survival record, else 0; a value above 0 makes the loss menu say NEW HIGH
	 * SCORE.
	 */
	long newRecord = 0;

	public int enemiesDestroyed = 0;
	
	public static final boolean TEST=false;

	public void startUp() {
		super.startUp();
		MusicManager.initSounds();
		MenuISF.oldMenus.clear();

		enemiesDestroyed = 0;

		// Zeroes every effect's timer and empties the list so effects from a previous session do
		// not carry over.
		synchronized (effects) {
			for (Effect e : Effect.allEffects) {
				e.setTimeLeft(0);
			}
			effects.clear();
		}

		// Only upgrades bought at least once take part.
		for (UpgradeSupportType type : UpgradeSupportType.types.values()) {
			if (type.getLevel() > 0) {
				type.gameStarted();
			}
		}

		MusicManager.playNow();
		// Player ship starts at field point (200, 600).
		playerShip = new PlayerShip(200, 600);
		addCharacter(playerShip);

		if (!survival) {
			if (enemyFaction == EnemyFaction.hamas) {
				addCharacter(HamasOrder.hamasLevel(enemyLevel));
			}
			if (enemyFaction == EnemyFaction.hezbollah) {
				addCharacter(HezbollahOrder.hezbLevel(enemyLevel));
			}
			if (enemyFaction == EnemyFaction.syria) {
				addCharacter(SyriaOrder.syrLevel(enemyLevel));
			}
			if (enemyFaction == EnemyFaction.iran) {
				addCharacter(IranOrder.iranLevel(enemyLevel));
			}
			if (enemyFaction == EnemyFaction.alquaeda) {
				addCharacter(AlQaedaOrder.alQaedaLevel(enemyLevel));
			}
			if (enemyFaction == EnemyFaction.reich) {
				addCharacter(ReichOrder.reichLevel(enemyLevel));
			}
		}
		// Survival always starts at wave 1 and ignores enemyLevel.
		if (survival) {
			if (enemyFaction == EnemyFaction.hamas) {
				addCharacter(HamasOrder.survivalHamas(1));
			}
			if (enemyFaction == EnemyFaction.hezbollah) {
				addCharacter(HezbollahOrder.survivalHezbollah(1));
			}
			if (enemyFaction == EnemyFaction.syria) {
				addCharacter(SyriaOrder.survivalSyria(1));
			}
			if (enemyFaction == EnemyFaction.iran) {
				addCharacter(IranOrder.survivalIran(1));
			}
			if (enemyFaction == EnemyFaction.alquaeda) {
				addCharacter(AlQaedaOrder.survivalAlQaeda(1));
			}
			if (enemyFaction == EnemyFaction.reich) {
				addCharacter(ReichOrder.survivalreich(1));
			}
		}

		Effect startWeapon = ShipType.startWeapon();
		if (startWeapon != null) {
			addEffect(startWeapon);
		}

		// Coins restart at zero, and five stars are scattered over the field so the background is
		// not empty at first.
		coins = 0;
		for (int i = 0; i < 5; ++i) {
			addCharacter(new PlayStar(Utils.randint(0, WIDTH),
					Utils.randint(0, HEIGHT)));
		}

		// Missions see the start event before afterShow runs.
		MissionType.handleEvent(new GameStartedEvent());
		MissionType.afterShow();

	}

	/**
	 * Each pointer is handled in turn, so with two fingers down the ship heads for the last one.
	 */
	public boolean onTouchEvent(MotionEvent evt) {
		for (int i = 0; i < evt.getPointerCount(); ++i) {
			handleOneTouch(evt.getX(i), evt.getY(i), evt.getAction());
		}
		return true;
	}

	/**
	 * Back resumes if paused and opens the pause menu if no menu is open; with an end menu showing
	 * nothing changes, but the key is still consumed.
	 */
	@Override
	public boolean onBackPressed() {
		if (paused) {
			paused = false;
			currMenu = null;
		} else if (currMenu == null) {
			paused = true;
			currMenu = new MenuImage("Game Paused", "", R.drawable.m_stars,
					new int[] { MenuImage.MENU, MenuImage.CONTINUE }).setNoWait().setShowMissions(true);
		}
		return true;
	}

	/**
	 * Menus receive raw screen coordinates. Otherwise the touch is mapped back to field units and
	 * moved 120 units up, so the ship sits above the finger. Example: padTop 60, multiplier 1.5,
	 * touch (300, 960) gives x 200 and y 600, then target y 480. Targets within 30 units of any
	 * field edge are ignored.
	 */
	private void handleOneTouch(float ex, float ey, int action) {
		if (currMenu != null) {
			Integer option = currMenu.optionClicked(ex, ey);
			if (option != null) {
				if (option == MenuImage.MENU) {
					returnToMenu();
				} else if (option == MenuImage.CONTINUE) {
					currMenu = null;
					paused = false;
				} else if (option == MenuImage.SHARE) {
					// Sharing works once per menu, so repeated taps post nothing more.
					if (!currMenu.isAlreadyShared()) {
						currMenu.setAlreadyShared();
						String shareText = "Earned " + Utils.formatShekels(coins)
								+ " points fighting " + enemyFaction.getName()
								+ "! "+Utils.formatShekels(enemiesDestroyed)+" enemy spaceships destroyed.";
						GameActivity.getI().shareOnFacebook(
								enemyFaction.getShareImageName(), shareText);
					}
				} else {

					// Any other option, RETRY included, restarts the same battle.
					retryLevel();

				}
			}
		} else if (playerShip != null) {
			ex -= padLeft;
			ey -= padTop;
			ex /= viewMultiplier;
			ey /= viewMultiplier;
			ey -= 120;
			if (!outOfBounds(ex, ey, -30, -30)) {
				playerShip.setWant((int) ex, (int) (ey));
			}
		}
	}

	/**
	 * Missions are saved before the main menu replaces this game.
	 */
	private void returnToMenu() {
		MissionType.persistMissions();
		MenuISF.gotoMain();
	}

	/**
	 * A fresh instance with the same faction, level and mode is handed to GameApplication as the
	 * next game.
	 */
	private void retryLevel() {
		PlayGame g = new PlayGame();
		g.setEnemyFaction(enemyFaction);
		g.setEnemyLevel(enemyLevel);
		if (survival) {
			g.setSurvival();
		}
		GameApplication.setNextGame(g);
	}

	public static boolean outOfBounds(float x, float y) {
		return outOfBounds(x, y, 0, 0);
	}

	/**
	 * adX/adY widen the bounds on each side, and negative values shrink them. Example: (10, 500,
	 * -30, -30) is out because x < 30.
	 */
	public static boolean outOfBounds(float x, float y, float adX, float adY) {
		if (y > HEIGHT + adY || x > WIDTH + adX || y < -adY || x < -adX)
			return true;
		return false;
	}

	/**
	 * Dark bars cover the four letterbox borders before the HUD. The HUD draws only once startUp
	 * has created the ship.
	 */
	public void drawForeground(Canvas canvas) {
		Paint paint = Utils.getPaint(Color.rgb(20, 20, 20), Paint.Style.FILL);
		canvas.drawRect(
				new Rect(0, 0, padLeft, GameApplication.getSH()),
				paint);
		canvas.drawRect(
				new Rect(0, 0, GameApplication.getSW(), padTop),
				paint);
		canvas.drawRect(
				new Rect(GameApplication.getSW() - padLeft, 0,
						GameApplication.getSW(), GameApplication.getSH()),
				paint);
		canvas.drawRect(new Rect(0, GameApplication.getSH() - padTop,
				GameApplication.getSW(), GameApplication.getSH()), paint);
		if (playerShip != null) {
			drawCombo(canvas);
			drawCompleteMissions(canvas);
			drawArmor(canvas);
			drawCoins(canvas);
			drawEffects(canvas);
			if (boss != null) {
				drawBoss(canvas);
			}

			if (currMenu != null) {
				currMenu.paint(canvas);
			}
		}
	}

	/**
	 * The bar starts after the name, at x 150, or 230 for names longer than 9 characters. It spans
	 * to 50 px from the right edge and fills by the armor ratio. Example: 1080 px wide, short
	 * name, half armor: maxLen 880, fill ends at x 590.
	 */
	private void drawBoss(Canvas canvas) {
		Paint paint = Utils.getPaint(Color.WHITE);
		paint.setTextSize(25);

		canvas.drawText(boss.getName(), 15, 40, paint);

		int len = 150;
		if (boss.getName().length() > 9) {
			len = 230;
		}
		final int maxLen = GameApplication.getSW() - len - 50;
		float part = boss.getArmor() / boss.getMaxArmor();
		if (part > 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			canvas.drawRect(len, 30, len + maxLen * part, 35, paint);
		}
		paint.setColor(Color.LTGRAY);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(len, 30, len + maxLen, 35, paint);

	}

	/**
	 * Loss shows once the ship's time-to-die value falls below -1000.
	 */
	private boolean drawingLoss() {
		return playerShip.getTimeToDie() < -1000;
	}

	/**
	 * Win shows 3 seconds after won is set.
	 */
	private boolean drawingWin() {
		return timeSinceBossDied > 3;
	}

	public boolean gameEnded() {
		return drawingLoss() || drawingWin();
	}

	/**
	 * won is stored on every call, but records, coins and unlocks are applied only on the first
	 * call. On a win, this faction's stored level rises to enemyLevel + 1 if higher: winning level
	 * 2 with 2 stored writes 3. The next faction is unlocked at level 1 if it is still 0.
	 */
	public void gameEnd(boolean won) {
		this.won = won;
		if (!gameEnded) {
			newRecord = 0;

			if (survival) {

				// Survival high score is kept per faction under "RECORD_COINS" plus the faction
				// name, and written only when beaten.
				long currentRecord = GameActivity.getPref().getLong(
						"RECORD_COINS" + enemyFaction.getName(), 0);
				if (coins > currentRecord) {
					SharedPreferences.Editor editor = GameActivity.getPref()
							.edit();
					editor.putLong("RECORD_COINS" + enemyFaction.getName(),
							coins);
					newRecord = coins;
					editor.commit();
				}
			}

			MenuISF.addCoins(coins);

			if (won) {
				SharedPreferences.Editor editor = GameActivity.getPref().edit();
				int currMax = GameActivity.getPref().getInt(
						"LEVEL_" + enemyFaction.getName(), 0);
				if (currMax < enemyLevel + 1) {
					editor.putInt("LEVEL_" + enemyFaction.getName(),
							enemyLevel + 1);
				}
				if (enemyFaction.getNext() != null) {
					int next = GameActivity.getPref().getInt(
							"LEVEL_" + enemyFaction.getNext().getName(), 0);
					if (next == 0) {
						editor.putInt(
								"LEVEL_" + enemyFaction.getNext().getName(), 1);

					}
				}
				editor.commit();
			}

			MissionType.afterShow();
			MissionType.assignNewMissions();
			gameEnded = true;
		}
	}

	/**
	 * Effect icons stack upward from 140 px above the bottom, 50 px apart. Under each icon a 35 px
	 * bar shows the time left in white, with the overload share drawn over it in blue.
	 */
	private void drawEffects(Canvas canvas) {
		int curr = GameApplication.getSH() - 140;
		Paint paint2 = new Paint();
		paint2.setTextSize(TEXT_SIZE);
		synchronized (effects) {
			for (Effect e : effects) {
				canvas.drawBitmap(e.getIcon(), null, new Rect(20, curr, 55,
						curr + 35), null);

				int part = (int) (e.getLeftRatio() * 35);
				if (part > 0) {
					paint2.setStyle(Paint.Style.FILL);
					paint2.setColor(Color.WHITE);
					canvas.drawRect(20, curr + 40, part + 20, curr + 44, paint2);
				}

				part = (int) (e.getOverloadRatio() * 35);
				if (part > 0) {
					paint2.setStyle(Paint.Style.FILL);
					paint2.setColor(Color.BLUE);
					canvas.drawRect(20, curr + 40, part + 20, curr + 44, paint2);
				}

				paint2.setColor(Color.LTGRAY);
				paint2.setStyle(Paint.Style.STROKE);
				canvas.drawRect(20, curr + 40, 20 + 35, curr + 44, paint2);
				curr -= 50;
			}
		}
	}

	private void drawCoins(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(Color.LTGRAY);
		canvas.drawText(
				GameApplication.getI().getCashString(true) + ":  "
						+ Utils.formatShekels((int) shownCoins), 20,
				GameApplication.getSH() - 17, paint);
	}

	/**
	 * Bar is 75% of screen width and shifts from red toward dark green as armor rises. Example:
	 * half armor gives rgb(127, 63, 0).
	 */
	private void drawArmor(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(Color.LTGRAY);
		final int y = (int) (20 + TEXT_SIZE * 1.2);
		canvas.drawText("Armor: ", 20, GameApplication.getSH() - y, paint);
		final int maxLen = (int) (GameApplication.getSW() * 0.75);
		int len = (int) (maxLen * playerShip.getArmor() / playerShip
				.getMaxArmor());
		float part = 1.0f * len / maxLen;
		if (len > 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb((int) (255 * (1 - part)),
					(int) (127 * part), 0));
			canvas.drawRect(TEXT_SIZE * 3 + 35, GameApplication.getSH() - y
					- TEXT_SIZE + 5, TEXT_SIZE * 3 + 35 + len,
					GameApplication.getSH() - y, paint);
		}
		paint.setColor(Color.LTGRAY);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(TEXT_SIZE * 3 + 35, GameApplication.getSH() - y
				- TEXT_SIZE + 5, TEXT_SIZE * 3 + 35 + maxLen,
				GameApplication.getSH() - y, paint);
	}

	/**
	 * A full combo bar reaches half the screen width: len is a 0..100 percent and the width is
	 * getSW()*len/200. The level banner slides left as comboShow falls. x = (W+200)*(comboShow/5)
	 * - 200, so it starts at the right edge and ends 200 px past the left.
	 */
	private void drawCombo(Canvas canvas) {
		Paint paint = new Paint();
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(Color.LTGRAY);
		final int y = (int) (20 + TEXT_SIZE * 2.4);
		canvas.drawText("Combo: ", 20, GameApplication.getSH() - y, paint);
		int len = Math.min((int) (100 * currCombo / (getComboLimit())), 100);
		paint.setColor(getComboColor());
		if (len > 0) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(TEXT_SIZE * 3 + 35, GameApplication.getSH() - y
					- TEXT_SIZE + 5, TEXT_SIZE * 3 + 35
					+ GameApplication.getSW() * len / 200,
					GameApplication.getSH() - y, paint);
		}
		if (comboShow > 0 && comboLevel > 0) {
			paint.setTextSize(TEXT_SIZE + 9);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawText("COMBO LEVEL " + comboLevel,
					(GameApplication.getSW() + 200)
							* (comboShow / COMBO_SHOW) - 200, TEXT_SIZE * 3 + 25,
					paint);
		}
	}

	/**
	 * Same slide as the combo banner, with a 600 px run-off over MISSION_SHOW seconds.
	 */
	private void drawCompleteMissions(Canvas canvas) {
		if (missionShow > 0 && showingMission != null) {
			Paint paint = new Paint();
			paint.setTextSize(TEXT_SIZE + 8);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setColor(Color.rgb(255, 243, 140)); // Mission complete
														// yellow gold
			canvas.drawText("Mission Complete: " + showingMission.getText()
					+ " " + showingMission.getText2(), (GameApplication.getSW() + 600)
					* (missionShow / (float) MISSION_SHOW) - 600, TEXT_SIZE*2 + 8,
					paint);
		}

	}

	/**
	 * Keeps the field's aspect ratio. If the field is relatively wider than the screen, widths
	 * match and padding goes top and bottom; otherwise heights match and padding goes on the
	 * sides. Example: 1080x1920, 0.6 > 0.5625, multiplier 1.5, view height 1800, padTop 60.
	 */
	public static void initRatio() {
		if (WIDTH / (double) HEIGHT > 1.0 * (GameApplication.getSW())
				/ GameApplication.getSH()) {
			viewWidth = GameApplication.getSW();
			padLeft = 0;
			viewMultiplier = GameApplication.getSW() * 1.0f / WIDTH;
			viewHeight = (int) (viewMultiplier * HEIGHT);
			padTop = (GameApplication.getSH() - viewHeight) / 2;
		} else {
			viewHeight = GameApplication.getSH();
			padTop = 0;
			viewMultiplier = GameApplication.getSH() * 1.0f / HEIGHT;
			viewWidth = (int) (viewMultiplier * WIDTH);
			padLeft = (GameApplication.getSW() - viewWidth) / 2;
		}
	}

	/**
	 * Black normally; with slowPart 1 it becomes rgb(5, 10, 40), a dark blue.
	 */
	public void drawBackgound(Canvas canvas) {
		canvas.drawColor(slowPart == 0 ? Color.BLACK : Color.rgb(
				(int) (SLOW_SPEED * 10 * slowPart),
				(int) (SLOW_SPEED * 20 * slowPart), (int) (SLOW_SPEED * 80 * slowPart)));

	}

	/**
	 * While paused only the menu animates; the game world does not advance here.
	 */
	public void actOnPaused(float t) {
		if (currMenu != null) {
			currMenu.timePassed(t);
		}

	}

	static int viewWidth = 0;
	static int viewHeight = 100;

	/**
	 * Stars appear every 0.1 to 2.1 seconds at the top edge unless the boss stops them. Play logic
	 * below runs only while the ship is not leaving and no end state is showing.
	 */
	protected void startRound(float t) {
		MusicManager.timePassed(t);

		timeToStar -= t;
		if (timeToStar < 0 && (boss == null || !boss.stopStars())) {
			timeToStar = (float) (0.1 + Math.random() * timeBetweenStars);
			addCharacter(new PlayStar(Utils.randint(0, WIDTH), 0));
		}

		if (!playerShip.leaving() && !gameEnded()) {

			// Fires when the integer part rises, e.g. 3.9 + 0.2 crosses 4; a tick longer than a
			// second still fires just one event.
			if ((int) time < (int) (time + t)) {
				MissionType.handleEvent(new SecondPassedEvent());
			}
			time += t;

			if (!Effect.ROCKET.isActive() && !Effect.PLASMA.isActive()
					&& !Effect.BOUNCING.isActive()) {
				shellWeapon.act(t, false); // The basic shell weapon fires only
											// while no rocket, plasma or
											// bouncing weapon is active
			}
			// Each active weapon effect fires, in overloaded mode while its overload ratio is
			// above zero.
			for (Effect e : effects) {
				if (e.getWeaponType() != null) {
					e.getWeaponType().act(t, e.getOverloadRatio() > 0);
				}
			}

			for (UpgradeSupportType type : UpgradeSupportType.types.values()) {
				if (type.getLevel() > 0) {
					type.act(t);
				}
			}
			// While any combo level is held, a combo shot goes straight up (1.5π, negative y)
			// every 2 seconds.
			if (getComboLevel() > 0) {
				timeToComboShot -= t;
				if (timeToComboShot < 0) {
					timeToComboShot = timeBetweenComboShots;
					PlayerShotCombo shot = new PlayerShotCombo(
							getPlayerShip().getShotX(), getPlayerShip().getY(),
							(float) (1.5f * Math.PI));
					PlayGame.getI().addCharacter(shot);
				}
			}

		}

		// The displayed count moves by a step of the gap times t, and never less than 10 per
		// second.
		shownCoins = Utils.approach(shownCoins, coins,
				Math.max(Math.abs(coins - shownCoins) * t / coinGrowth, 10 * t));
		// Pending combo flows in at most 40 per second: growCombo 100 with t 0.5 moves 20.
		float addCombo = Math.min(COMBO_GROWTH, growCombo) * t;
		currCombo += addCombo;
		growCombo -= addCombo;
		comboShow -= t;
		// A loop so one tick can pass several limits, with the remainder kept. At MAX_COMBO each
		// overflow fires two shots angled either side of straight up instead. The banner and a
		// sound, chosen by level, play each time.
		while (currCombo > getComboLimit()) {
			currCombo -= getComboLimit();
			if (comboLevel < MAX_COMBO) {
				comboLevel++;
				MissionType.handleEvent(new ComboReachedEvent(comboLevel));
			} else {
				PlayerShotCombo shot = new PlayerShotCombo(getPlayerShip()
						.getX(), getPlayerShip().getY(), 5.012389f);
				PlayGame.getI().addCharacter(shot);
				PlayerShotCombo shot2 = new PlayerShotCombo(getPlayerShip()
						.getX(), getPlayerShip().getY(), 4.412389f);
				PlayGame.getI().addCharacter(shot2);
			}
			comboShow = COMBO_SHOW;
			if (comboLevel < 3) {
				MusicManager.playTrack(MusicManager.clap);
			} else if (comboLevel < 5) {
				MusicManager.playTrack(MusicManager.clap2);
			} else if (comboLevel < 7) {
				MusicManager.playTrack(MusicManager.applause);
			} else if (comboLevel < 9) {
				MusicManager.playTrack(MusicManager.applause2);
			} else {
				MusicManager.playTrack(MusicManager.applause3);
			}
		}

		// Next queued mission is shown once the current banner's time has run out.
		missionShow -= t;
		if (missionShow < 0 && !completedMissions.isEmpty()) {
			showingMission = completedMissions.remove(0);
			missionShow = MISSION_SHOW;
		}

		// Expired effects leave the list, so the HUD and weapon loop stop seeing them.
		synchronized (effects) {
			Iterator<Effect> iter = effects.iterator();
			while (iter.hasNext()) {
				Effect e = iter.next();
				e.setTimeLeft(e.getTimeLeft() - t);
				if (e.getTimeLeft() <= 0) {
					iter.remove();
				}
			}
		}

		if (won) {
			timeSinceBossDied += t;
		}

		// End menus are built only when no menu is open, so each appears once. A win menu built in
		// the same tick replaces the loss menu.
		if (currMenu == null) {
			if (drawingLoss()) {
				int[] opts = GameActivity.getI().canShareFacebook() ? new int[] {
						MenuImage.MENU, MenuImage.RETRY, MenuImage.SHARE } : new int[] { MenuImage.MENU, MenuImage.RETRY };
				currMenu = new MenuImage(newRecord > 0L ? "NEW HIGH SCORE!"
						: "Spaceship Lost", GameApplication.getI().getCashString(true)
						+ " earned: " + Utils.formatShekels(coins),
						enemyFaction.getLossRes(), opts
						).setShowMissions(false);
			}
			if (drawingWin()) {
				int[] opts = GameActivity.getI().canShareFacebook() ? new int[] {
						MenuImage.MENU, MenuImage.SHARE } : new int[] { MenuImage.MENU };
				currMenu = new MenuImage("Battle won!", GameApplication.getI().getCashString(true)
						+ " earned: " + Utils.formatShekels(coins),
						R.drawable.win, opts).setShowMissions(false);
			}
		} else {
			currMenu.timePassed(t);
		}

		// slowPart takes 2 seconds to go fully in or out.
		if (Effect.SLOW.isActive()) {
			slowPart = Math.min(1, slowPart + SLOW_SPEED * t);
		} else {
			slowPart = Math.max(0, slowPart - SLOW_SPEED * t);
		}
	}

	/**
	 * Null when the running game is not a PlayGame.
	 */
	public static PlayGame getI() {
		return GameApplication.getGame() instanceof PlayGame ? (PlayGame) GameApplication
				.getGame() : null;
	}

	/**
	 * True for any open menu, end menus included.
	 */
	public boolean isPause() {
		return currMenu != null;
	}

	public boolean isWithAd() {
		return false;
	}

	public static PlayerShip getPlayerShip() {
		return getI().playerShip;
	}

	/**
	 * The mission event fires for positive amounts even while leaving, but coins grow only while
	 * not leaving. The compound add truncates: 10 + 2.7 stores 12.
	 */
	public void addCoins(float i, EnemyShip source) {
		if (i > 0) {
			MissionType.handleEvent(new CashEarnedEvent((int) i, source));
		}
		if (!playerShip.leaving()) {
			coins += i;
		}
	}

	/**
	 * Combo is queued here and reaches the meter gradually in startRound.
	 */
	public void addCombo(float i) {
		if (!playerShip.leaving()) {
			growCombo += i;
		}
	}

	/**
	 * activated runs on every add, even for an effect already listed; the list never holds it
	 * twice.
	 */
	public void addEffect(Effect e) {
		synchronized (effects) {
			e.activated();
			if (!effects.contains(e)) {
				effects.add(e);
			}
		}
	}

	public static float getDrawX(float x) {
		return padLeft + viewMultiplier * x;
	}

	public static float getDrawY(float y) {
		return padTop + viewMultiplier * y;
	}

	public void setEnemyFaction(EnemyFaction faction) {
		this.enemyFaction = faction;
	}

	public EnemyFaction getEnemyFaction() {
		return enemyFaction;
	}

	/**
	 * Boss music starts only for the first boss set.
	 */
	public void setBoss(Boss b) {
		if (boss == null) {
			MusicManager.bossNow();
		}
		this.boss = b;
	}

	public Boss getBoss() {
		return boss;
	}

	public void setEnemyLevel(int i) {
		this.enemyLevel = i;
	}

	public int getEnemyLevel() {
		return enemyLevel;
	}

	public static PointF getDrawPoint(PointF p) {
		return new PointF(getDrawX(p.x), getDrawY(p.y));
	}

	public int getComboColor() {
		return getComboColor(comboLevel);
	}

	/**
	 * Levels 0 to 12 run from grey through purple, blue, cyan, green and yellow to red; any other
	 * value gives white.
	 */
	public static int getComboColor(int c) {
		int color;
		switch (c) {
		case 0:
			color = Color.LTGRAY;
			break;
		case 1:
			color = Color.rgb(0x97, 0, 0x7f);
			break;
		case 2:
			color = Color.rgb(0xB2, 0, 0xFF);
			break;
		case 3:
			color = Color.rgb(0x48, 0, 0xFF);
			break;
		case 4:
			color = Color.rgb(0, 0x26, 0xFF);
			break;
		case 5:
			color = Color.rgb(0x0, 0x94, 0xFF);
			break;
		case 6:
			color = Color.rgb(0, 0xFF, 0xFF);
			break;
		case 7:
			color = Color.rgb(0, 0xFF, 0x90);
			break;
		case 8:
			color = Color.rgb(0, 0xFF, 0x21);
			break;
		case 9:
			color = Color.rgb(0x4C, 0xFF, 0);
			break;
		case 10:
			color = Color.rgb(0xF0, 0xF0, 0);
			break;
		case 11:
			color = Color.rgb(0xFF, 0xAA, 0);
			break;
		case 12:
			color = Color.rgb(0xFF, 0, 0);
			break;
		default:
			color = Color.WHITE;
			break;
		}
		return color;
	}

	/**
	 * Each level costs more, and less so in harder fights. Example: hardness 3, level 2 gives
	 * 2*14*7 + 150 = 346; level 0 always needs 150.
	 */
	public int getComboLimit() {
		return ( comboLevel * 14 *(10 - getHardness()))  + COMBO_LIMIT;
	}

	/**
	 * Faction base hardness plus the chosen level.
	 */
	public int getHardness() {
		return enemyFaction.getHardness() + enemyLevel;
	}

	public void resetCombo() {
		this.comboLevel = 0;
		this.currCombo = 0;
		this.growCombo = 0;
	}

	/**
	 * Example: hardness 4 gives factor 1, so level 0 yields 0.675 and level 12 yields 0.5 +
	 * 0.175*8.2 = 1.935.
	 */
	public float getComboHardnessCoinMuliplier() {
		float hardnessFactor = 0.25f * getHardness();
		return 0.5f + 0.175f * hardnessFactor * (0.6f * comboLevel + 1);
	}

	public int getComboLevel() {
		return comboLevel;
	}

	public void setSurvival() {
		survival = true;
	}

	public boolean getSurvival() {
		return survival;
	}

	public void addCompletedMissions(Collection<Mission> mis) {
		completedMissions.addAll(mis);
	}

	public static boolean inPlay() {
		return GameApplication.getGame() instanceof PlayGame;
	}

	/**
	 * Weapon drops from non-freighter enemies may be skipped. Each active weapon effect scores 2,
	 * plus 1 if overloaded, and the skip chance is (score - 1) * 15 percent. One overloaded weapon
	 * scores 3, a 30% chance; with no weapon active the threshold is negative, so the box is never
	 * skipped.
	 */
	public void addBonusBox(BonusBox bonusBox, EnemyShip source) {

		if (!(source instanceof Freighter)
				&& bonusBox instanceof BonusEffect
				&& ((BonusEffect) bonusBox).getEffect().getWeaponType() != null) {
			int weaponLevel = 0;
			synchronized (effects) {
				for (Effect e : effects) {
					if (e.getWeaponType() != null && e.isActive()) {
						weaponLevel += 2;
						if (e.getOverloadRatio() > 0) {
							weaponLevel += 1;
						}
					}
				}
			}

			if (Utils.randint(0, 100) < (weaponLevel - 1) * 15) {
				Log.e("SKIPPED",
						((BonusEffect) bonusBox).getEffect().getName() + " "
								+ weaponLevel);
				return;
			}
		}

		addCharacter(bonusBox);
	}

	public float getSlowPart() {
		return slowPart;
	}

}
