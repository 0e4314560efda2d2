/*
 * Spawns short-lived animated sprites that drift at a fixed velocity, play a frame sequence once
 * over a set lifetime and then remove themselves. init() loads every frame sequence into static
 * arrays shared by all instances. Each static create method pairs one of those arrays with a fixed
 * lifetime and hands a new Blast to PlayGame.getI().addCharacter. From then on, act() counts down
 * an optional start delay before moving and ageing the instance, and draw() renders the frame that
 * getBaseImage() picks from the elapsed share of the lifetime. init() has to run before any blast
 * is drawn, because instances read the static arrays it fills.
 */
package gartalor.spaceforcebase.blasts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;

/**
 * Rotation comes from the inherited getAngle(). Each instance only holds a reference to one shared
 * frame array plus its own timers, velocity and optional tint, so many blasts of one kind reuse
 * the same Bitmaps.
 */
public class Blast extends CharWithAngle {

	/**
	 * The frame arrays stay null until init() runs. A blast built from a null array fails as soon
	 * as getBaseImage reads images.length or images[0].
	 */
	private static Bitmap[] hugeExp;
	private static Bitmap[] huge2Exp;
	private static Bitmap[] bonus;
	private static Bitmap[] elfpuff;
	private static Bitmap[] vrilpuff;
	private static Bitmap[] puff;
	private static Bitmap[] combo;
	private static Bitmap[] stun;	
	private static Bitmap[] smallExp;	
	private static Bitmap[] vsmallExp;	
	private static Bitmap[] laser;
	private static Bitmap[] mgunpuff;	
	private static Bitmap[] vvsmallExp;	
	
	private static Bitmap[] medExp;
	private static Bitmap[] largeExp;
	
	/**
	 * When this is null, draw() uses a plain Paint and the frames appear untinted.
	 */
	private ColorFilter colorFilter = null;
	/**
	 * The frames play in index order, spread evenly across fullTimeToDie.
	 */
	private Bitmap[] images;
	/**
	 * This is the remaining lifetime. It only decreases after startDelay has run out, and once it
	 * reaches zero or below, act() removes the blast and draw() stops painting it.
	 */
	float timeToDie;
	/**
	 * This keeps the requested lifetime unchanged and serves as the divisor in getBaseImage, so
	 * frame choice is a fraction of the whole lifetime.
	 */
	float fullTimeToDie;
	/**
	 * The velocity is applied in act() as speed times timePassed, so a blast with both speeds zero
	 * stays where it was spawned.
	 */
	float speedX;
	float speedY;
	/**
	 * While this is positive the blast is frozen and invisible; zero means the blast starts at
	 * once.
	 */
	float startDelay;

	/**
	 * The method returns this so a call can be chained onto a constructor. The filter is only read
	 * in draw(), so setting it any time before drawing takes effect.
	 */
	public Blast setColorFilter(ColorFilter colorFilter) {
		this.colorFilter = colorFilter;
		return this;
	}

	/**
	 * This delegates with a start delay of 0, so the blast moves and ages from its first act()
	 * call.
	 */
	public Blast(float x, float y, Bitmap[] images, float timeToDie,
			float speedX, float speedY) {
		this(x, y, images, timeToDie, speedX, speedY, 0);

	}

	/**
	 * timeToDie is the animation length and is also used as the frame-timing base. startDelay is
	 * the delay spent before the animation starts.
	 */
	public Blast(float x, float y, Bitmap[] images, float timeToDie,
			float speedX, float speedY, float startDelay) {
		super(x, y);
		this.images = images;
		// The remaining time starts 0.000001 below the requested length while fullTimeToDie keeps
		// the exact value. Elapsed time in getBaseImage is therefore already a hair above zero,
		// which still maps to frame 0.
		this.timeToDie = timeToDie - 0.000001f;
		fullTimeToDie = timeToDie;
		this.speedX = speedX;
		this.speedY = speedY;
		this.startDelay = startDelay;
	}

	/**
	 * Every create method follows this pattern: it picks a frame array and a fixed lifetime, then
	 * registers the new blast through PlayGame.getI().addCharacter without returning it, so the
	 * caller keeps no handle. Here 7 frames over 0.4 give about 0.057 per frame.
	 */
	public static void createElfpuff(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, elfpuff, 0.4f, speedX, speedY));
	}
	
	public static void createVrilpuff(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, vrilpuff, 0.4f, speedX, speedY));
	}

	/**
	 * LightingColorFilter(color, 0) multiplies each pixel's red, green and blue by the matching
	 * channel of color and adds nothing. For example, 0xFF0000 keeps only the red channel of the
	 * combo frames.
	 */
	public static void createCombo(float x, float y, float speedX, float speedY,
			int color) {
		Blast temp = new Blast(x, y, combo, 0.3f, speedX, speedY);
		temp.setColorFilter(new LightingColorFilter(color, 0));
		PlayGame.getI().addCharacter(temp);
	}

	/**
	 * With 12 frames over 0.7, each frame shows for about 0.058.
	 */
	public static void createPuff(float x, float y, float speedX, float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, puff, 0.7f, speedX, speedY));
	}

	/**
	 * With 40 frames over 1.5, each frame lasts 0.0375.
	 */
	public static void createHugeExp(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, hugeExp, 1.5f, speedX, speedY));
	}

	/**
	 * Same as the overload above, but it waits startDelay before it appears.
	 */
	public static void createHugeExp(float x, float y, float speedX,
			float speedY, float startDelay) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, hugeExp, 1.5f, speedX, speedY, startDelay));
	}

	/**
	 * With 8 frames over 0.35, each frame lasts about 0.044. This is a shorter sequence than
	 * createHugeExp's 40 frames over 1.5.
	 */
	public static void createHuge2Exp(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, huge2Exp, 0.35f, speedX, speedY));
	}
	
	/**
	 * With 8 frames over 0.4, each frame lasts 0.05.
	 */
	public static void createMgunPuff(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, mgunpuff, 0.4f, speedX, speedY));
	}

	/**
	 * startDelay is the wait before the animation starts.
	 */
	public static void createHuge2Exp(float x, float y, float speedX,
			float speedY, float startDelay) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, huge2Exp, 0.35f, speedX, speedY, startDelay));
	}
	
	/**
	 * With 25 frames over 0.85, each frame lasts 0.034.
	 */
	public static void createLargeExp(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, largeExp, 0.85f, speedX, speedY));
	}
	
	/**
	 * With 19 frames over 0.32, each frame lasts about 0.017, the fastest rate of any factory
	 * here.
	 */
	public static void createMedExp(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, medExp, 0.32f, speedX, speedY));
	}

	/**
	 * With 8 frames over 0.3, each frame lasts 0.0375.
	 */
	public static void createStun(float x, float y, float speedX, float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, stun, 0.3f, speedX, speedY));
	}

	/**
	 * The result of Utils.randint(0, 100) < 50 chooses between a 14-frame sequence lasting 0.7 and
	 * a 7-frame sequence lasting 0.4, so repeated calls mix two looks and two durations.
	 */
	public static void createVSmallExp(float x, float y, float speedX,
			float speedY) {
		if (Utils.randint(0, 100) < 50) {
			PlayGame.getI().addCharacter(
					new Blast(x, y, vsmallExp, 0.7f, speedX, speedY));
		} else {
			PlayGame.getI().addCharacter(
					new Blast(x, y, vvsmallExp, 0.4f, speedX, speedY));
		}
	}

	/**
	 * With 14 frames over 0.6, each frame lasts about 0.043.
	 */
	public static void createSmallExp(float x, float y, float speedX,
			float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, smallExp, 0.6f, speedX, speedY));
	}

	/**
	 * This matches the overload above but goes through the seven-argument constructor, so the
	 * blast stays hidden and still for startDelay first.
	 */
	public static void createSmallExp(float x, float y, float speedX,
			float speedY, float startDelay) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, smallExp, 0.6f, speedX, speedY, startDelay));
	}

	/**
	 * An anonymous subclass overrides getDepth to return 27 instead of the class default of 2.
	 * This is the only factory here that changes depth; frames and timing are otherwise handled as
	 * in any other blast.
	 */
	public static void createBonus(float x, float y, float speedX, float speedY) {
		Blast temp = new Blast(x, y, bonus, 0.3f, speedX, speedY) {
			@Override
			public int getDepth() {
				return 27;
			}
		};
		PlayGame.getI().addCharacter(temp);
	}

	/**
	 * With 5 frames over 0.4, each frame lasts 0.08.
	 */
	public static void createBlaser(float x, float y, float speedX, float speedY) {
		PlayGame.getI().addCharacter(
				new Blast(x, y, laser, 0.4f, speedX, speedY));
	}

	/**
	 * Only puff is checked, but every array is assigned inside the same block, so one null test
	 * covers them all and repeat calls do nothing. Array order alone sets playback order; gaps in
	 * the resource numbering are not filled in.
	 */
	public static void init() {
		if (puff == null) {
			// This is a 12-frame sequence used by createPuff over 0.7.
			puff = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_puff_3),
                    GameApplication.getImage(R.drawable.bl_puff_2),
                    GameApplication.getImage(R.drawable.bl_puff_1),
                    GameApplication.getImage(R.drawable.bl_puff0),
                    GameApplication.getImage(R.drawable.bl_puff1),
                    GameApplication.getImage(R.drawable.bl_puff2),
                    GameApplication.getImage(R.drawable.bl_puff3),
                    GameApplication.getImage(R.drawable.bl_puff4),
                    GameApplication.getImage(R.drawable.bl_puff5),
                    GameApplication.getImage(R.drawable.bl_puff6),
                    GameApplication.getImage(R.drawable.bl_puff7),
                    GameApplication.getImage(R.drawable.bl_puff8)};
			
			elfpuff = new Bitmap[] {
                    GameApplication.getImage(R.drawable.bl_elfpuff_1),
                    GameApplication.getImage(R.drawable.bl_elfpuff_2),
                    GameApplication.getImage(R.drawable.bl_elfpuff_3),
                    GameApplication.getImage(R.drawable.bl_elfpuff_4),
                    GameApplication.getImage(R.drawable.bl_elfpuff_5),
                    GameApplication.getImage(R.drawable.bl_elfpuff_6),
                    GameApplication.getImage(R.drawable.bl_elfpuff_7) };
			
			vrilpuff = new Bitmap[] {
                    GameApplication.getImage(R.drawable.bl_vrilpuff_1),
                    GameApplication.getImage(R.drawable.bl_vrilpuff_2),
                    GameApplication.getImage(R.drawable.bl_vrilpuff_3),
                    GameApplication.getImage(R.drawable.bl_vrilpuff_4),
                    GameApplication.getImage(R.drawable.bl_vrilpuff_5),
                    GameApplication.getImage(R.drawable.bl_vrilpuff_6),
                    GameApplication.getImage(R.drawable.bl_vrilpuff_7) };
		
			largeExp = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_large_01),
                    GameApplication.getImage(R.drawable.bl_large_02),
                    GameApplication.getImage(R.drawable.bl_large_03),
                    GameApplication.getImage(R.drawable.bl_large_04),
                    GameApplication.getImage(R.drawable.bl_large_05),
                    GameApplication.getImage(R.drawable.bl_large_06),
                    GameApplication.getImage(R.drawable.bl_large_07),
                    GameApplication.getImage(R.drawable.bl_large_08),
                    GameApplication.getImage(R.drawable.bl_large_09),
                    GameApplication.getImage(R.drawable.bl_large_10),
                    GameApplication.getImage(R.drawable.bl_large_11),
                    GameApplication.getImage(R.drawable.bl_large_12),
                    GameApplication.getImage(R.drawable.bl_large_13),
                    GameApplication.getImage(R.drawable.bl_large_14),
                    GameApplication.getImage(R.drawable.bl_large_15),
                    GameApplication.getImage(R.drawable.bl_large_16),
                    GameApplication.getImage(R.drawable.bl_large_17),
                    GameApplication.getImage(R.drawable.bl_large_18),
                    GameApplication.getImage(R.drawable.bl_large_19),
                    GameApplication.getImage(R.drawable.bl_large_20),
                    GameApplication.getImage(R.drawable.bl_large_21),
                    GameApplication.getImage(R.drawable.bl_large_22),
                    GameApplication.getImage(R.drawable.bl_large_23),
                    GameApplication.getImage(R.drawable.bl_large_24),
                    GameApplication.getImage(R.drawable.bl_large_25),
			};
			// These 5 frames are tinted per call by the LightingColorFilter in createCombo.
			combo = new Bitmap[] {
                    GameApplication.getImage(R.drawable.bl_combo_0),
                    GameApplication.getImage(R.drawable.bl_combo_1),
                    GameApplication.getImage(R.drawable.bl_combo_2),
                    GameApplication.getImage(R.drawable.bl_combo_3),
                    GameApplication.getImage(R.drawable.bl_combo_4) };

			// This sequence has 40 frames. The numbering jumps from 40 to 52, so playback passes
			// directly between those two images.
			hugeExp = new Bitmap[] {
					GameApplication.getImage(R.drawable.bl_explode_0),
					GameApplication.getImage(R.drawable.bl_explode_2),
					GameApplication.getImage(R.drawable.bl_explode_4),
					GameApplication.getImage(R.drawable.bl_explode_6),
					GameApplication.getImage(R.drawable.bl_explode_8),
					GameApplication.getImage(R.drawable.bl_explode_10),
					GameApplication.getImage(R.drawable.bl_explode_12),
					GameApplication.getImage(R.drawable.bl_explode_14),
					GameApplication.getImage(R.drawable.bl_explode_16),
					GameApplication.getImage(R.drawable.bl_explode_18),
					GameApplication.getImage(R.drawable.bl_explode_20),
					GameApplication.getImage(R.drawable.bl_explode_22),
					GameApplication.getImage(R.drawable.bl_explode_24),
					GameApplication.getImage(R.drawable.bl_explode_26),
					GameApplication.getImage(R.drawable.bl_explode_28),
					GameApplication.getImage(R.drawable.bl_explode_30),
					GameApplication.getImage(R.drawable.bl_explode_32),
					GameApplication.getImage(R.drawable.bl_explode_34),
					GameApplication.getImage(R.drawable.bl_explode_36),
					GameApplication.getImage(R.drawable.bl_explode_38),
					GameApplication.getImage(R.drawable.bl_explode_40),
					GameApplication.getImage(R.drawable.bl_explode_52),
					GameApplication.getImage(R.drawable.bl_explode_54),
					GameApplication.getImage(R.drawable.bl_explode_56),
					GameApplication.getImage(R.drawable.bl_explode_58),
					GameApplication.getImage(R.drawable.bl_explode_60),
					GameApplication.getImage(R.drawable.bl_explode_62),
					GameApplication.getImage(R.drawable.bl_explode_64),
					GameApplication.getImage(R.drawable.bl_explode_66),
					GameApplication.getImage(R.drawable.bl_explode_68),
					GameApplication.getImage(R.drawable.bl_explode_70),
					GameApplication.getImage(R.drawable.bl_explode_72),
					GameApplication.getImage(R.drawable.bl_explode_74),
					GameApplication.getImage(R.drawable.bl_explode_76),
					GameApplication.getImage(R.drawable.bl_explode_78),
					GameApplication.getImage(R.drawable.bl_explode_80),
					GameApplication.getImage(R.drawable.bl_explode_82),
					GameApplication.getImage(R.drawable.bl_explode_84),
					GameApplication.getImage(R.drawable.bl_explode_86),
					GameApplication.getImage(R.drawable.bl_explode_88) };

			bonus = new Bitmap[] {
                    GameApplication.getImage(R.drawable.bon_box),
			    GameApplication.getImage(R.drawable.bon_box1),
				GameApplication.getImage(R.drawable.bon_box2),
                    GameApplication.getImage(R.drawable.bon_box3),
				GameApplication.getImage(R.drawable.bon_box4),
                    GameApplication.getImage(R.drawable.bon_box5),
				GameApplication.getImage(R.drawable.bon_box6),
                    GameApplication.getImage(R.drawable.bon_box7) };

			laser = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_laser1),
                    GameApplication.getImage(R.drawable.bl_laser2),
                    GameApplication.getImage(R.drawable.bl_laser3),
                    GameApplication.getImage(R.drawable.bl_laser4),
                    GameApplication.getImage(R.drawable.bl_laser5), };

			smallExp = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_small_1),
                    GameApplication.getImage(R.drawable.bl_small_2),
                    GameApplication.getImage(R.drawable.bl_small_3),
                    GameApplication.getImage(R.drawable.bl_small_4),
                    GameApplication.getImage(R.drawable.bl_small_5),
                    GameApplication.getImage(R.drawable.bl_small_6),
                    GameApplication.getImage(R.drawable.bl_small_7),
                    GameApplication.getImage(R.drawable.bl_small_8),
                    GameApplication.getImage(R.drawable.bl_small_9),
                    GameApplication.getImage(R.drawable.bl_small_10),
                    GameApplication.getImage(R.drawable.bl_small_11),
                    GameApplication.getImage(R.drawable.bl_small_12),
                    GameApplication.getImage(R.drawable.bl_small_13),
                    GameApplication.getImage(R.drawable.bl_small_14),};

			vsmallExp = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_vsmall_1),
                    GameApplication.getImage(R.drawable.bl_vsmall_2),
                    GameApplication.getImage(R.drawable.bl_vsmall_3),
                    GameApplication.getImage(R.drawable.bl_vsmall_4),
                    GameApplication.getImage(R.drawable.bl_vsmall_5),
                    GameApplication.getImage(R.drawable.bl_vsmall_6),
                    GameApplication.getImage(R.drawable.bl_vsmall_7),
                    GameApplication.getImage(R.drawable.bl_vsmall_8),
                    GameApplication.getImage(R.drawable.bl_vsmall_9),
                    GameApplication.getImage(R.drawable.bl_vsmall_10),
                    GameApplication.getImage(R.drawable.bl_vsmall_11),
                    GameApplication.getImage(R.drawable.bl_vsmall_12),
                    GameApplication.getImage(R.drawable.bl_vsmall_13),
                    GameApplication.getImage(R.drawable.bl_vsmall_14),};
			
			vvsmallExp = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_vvsmall_1),
                    GameApplication.getImage(R.drawable.bl_vvsmall_2),
                    GameApplication.getImage(R.drawable.bl_vvsmall_3),
                    GameApplication.getImage(R.drawable.bl_vvsmall_4),
                    GameApplication.getImage(R.drawable.bl_vvsmall_5),
                    GameApplication.getImage(R.drawable.bl_vvsmall_6),
                    GameApplication.getImage(R.drawable.bl_vvsmall_7),};

			stun = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_stun_1),
                    GameApplication.getImage(R.drawable.bl_stun_2),
                    GameApplication.getImage(R.drawable.bl_stun_3),
                    GameApplication.getImage(R.drawable.bl_stun_4),
                    GameApplication.getImage(R.drawable.bl_stun_5),
                    GameApplication.getImage(R.drawable.bl_stun_6),
                    GameApplication.getImage(R.drawable.bl_stun_7),
                    GameApplication.getImage(R.drawable.bl_stun_8),};

			huge2Exp = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_huge_1),
                    GameApplication.getImage(R.drawable.bl_huge_2),
                    GameApplication.getImage(R.drawable.bl_huge_3),
                    GameApplication.getImage(R.drawable.bl_huge_4),
                    GameApplication.getImage(R.drawable.bl_huge_5),
                    GameApplication.getImage(R.drawable.bl_huge_6),
                    GameApplication.getImage(R.drawable.bl_huge_7),
                    GameApplication.getImage(R.drawable.bl_huge_8),};

			mgunpuff = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_mgun_1),
                    GameApplication.getImage(R.drawable.bl_mgun_2),
                    GameApplication.getImage(R.drawable.bl_mgun_3),
                    GameApplication.getImage(R.drawable.bl_mgun_4),
                    GameApplication.getImage(R.drawable.bl_mgun_5),
                    GameApplication.getImage(R.drawable.bl_mgun_6),
                    GameApplication.getImage(R.drawable.bl_mgun_7),
                    GameApplication.getImage(R.drawable.bl_mgun_8),};
			// This sequence has 19 frames. The numbering steps by one up to 14 and then by two, so
			// the later frames cover wider gaps.
			medExp = new Bitmap[]{
                    GameApplication.getImage(R.drawable.bl_med_0),
                    GameApplication.getImage(R.drawable.bl_med_1),
                    GameApplication.getImage(R.drawable.bl_med_2),
                    GameApplication.getImage(R.drawable.bl_med_3),
                    GameApplication.getImage(R.drawable.bl_med_4),
                    GameApplication.getImage(R.drawable.bl_med_5),
                    GameApplication.getImage(R.drawable.bl_med_6),
                    GameApplication.getImage(R.drawable.bl_med_7),
                    GameApplication.getImage(R.drawable.bl_med_8),
                    GameApplication.getImage(R.drawable.bl_med_9),
                    GameApplication.getImage(R.drawable.bl_med_10),
                    GameApplication.getImage(R.drawable.bl_med_11),
                    GameApplication.getImage(R.drawable.bl_med_12),
                    GameApplication.getImage(R.drawable.bl_med_13),
                    GameApplication.getImage(R.drawable.bl_med_14),
                    GameApplication.getImage(R.drawable.bl_med_16),
                    GameApplication.getImage(R.drawable.bl_med_18),
                    GameApplication.getImage(R.drawable.bl_med_20),
                    GameApplication.getImage(R.drawable.bl_med_22),
			};
		}
	}

	@Override
	protected Bitmap getBaseImage() {
		// This returns the first frame once the lifetime is spent instead of computing an index
		// from a finished timer.
		if (timeToDie <= 0) {
			return images[0];
		}
		// For smallExp (14 frames, 0.6), after 0.3 of activity the elapsed time is about 0.300001,
		// and 0.300001 * 14 / 0.6 ≈ 7.00002, which truncates to index 7.
		int value = (int) ((fullTimeToDie - timeToDie) * images.length / fullTimeToDie);
		// The clamp keeps float rounding near the end of the lifetime from producing an index
		// equal to images.length.
		return images[Math.min(images.length - 1, value)];
	}

	/**
	 * timePassed must be in the same units as timeToDie and startDelay. Speeds are per that unit.
	 */
	@Override
	public void act(float timePassed) {

		// startDelay counts down first. While it is positive the blast does not move, does not age
		// and is not drawn. The frame that takes it to zero or below still does none of these, and
		// the leftover time is dropped, so movement starts on the next act.
		if (startDelay > 0) {
			// A blast built with the six-argument constructor has startDelay 0 and never enters
			// this branch.
			startDelay -= timePassed;
		} else {
			// Movement uses the full step even on the call that ends the lifetime, so the final
			// position lies one step past the last painted frame.
			x = x + speedX * timePassed;
			y = y + speedY * timePassed;
			timeToDie -= timePassed;
			if (timeToDie <= 0) {
				// At a constant step of 1/60, a 0.6 lifetime runs out after about 36 active calls.
				removeSelf();
			}
		}
	}

	@Override
	public int getDepth() {
		// This is the default depth for every blast; only the instance from createBonus returns a
		// different value.
		return 2;
	}

	@Override
	public void draw(Canvas canvas) {
		// Nothing is painted while the start delay is running or once the remaining time is zero
		// or below.
		if (startDelay > 0 || timeToDie <= 0) {

		} else {
			// A fresh Paint on each call means a filter set on one blast never carries over to
			// another.
			Paint p = new Paint();
			if (colorFilter != null) {
				p.setColorFilter(colorFilter);
			}
			// Subtracting half the width and height from the draw position gives the top-left
			// corner, so the frame is centred on the blast and rotated by getAngle().
			Utils.drawRotate(getDrawX() - getDrawWidth() / 2, getDrawY()
					- getDrawHeight() / 2, getDrawWidth(), getDrawHeight(),
					getAngle(), canvas, getBaseImage(), p);
		}
	}
}
