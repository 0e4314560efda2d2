package gartalor.GamePackage;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers. Angles are radians with y pointing down, so PI/2 is down and 3PI/2 is up.
 */
public class Utils {

	public interface CharVerifier {
		boolean isOk(GameCharacter c);
	}

	private static final float TWO_PI = (float) (2 * Math.PI);
	/**
	 * A stage of a frame that takes longer than this is logged by logTime.
	 */
	private static final long SLOW_NANOS = 20000000L;

	/**
	 * Both bounds are included.
	 */
	public static int randint(int min, int max) {
		return min + (int) (Math.random() * (max - min + 1));
	}

	/**
	 * The bounds may come in either order.
	 */
	public static float random(float from, float to) {
		return from + (float) Math.random() * (to - from);
	}

	public static boolean coinFlip() {
		return Math.random() < 0.5;
	}

	public static float randAngle() {
		return random(0, TWO_PI) % TWO_PI;
	}

	@SafeVarargs
	public static <T> T randFromList(T... items) {
		return items[randint(0, items.length - 1)];
	}

	public static <T> T randFromList(List<T> items) {
		return items.get(randint(0, items.size() - 1));
	}

	@SafeVarargs
	public static <T> List<T> newList(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	/**
	 * Into [0, 2PI).
	 */
	public static float fixAngle(float angle) {
		angle %= TWO_PI;
		if (angle < 0) {
			angle += TWO_PI;
		}
		return angle >= TWO_PI ? 0 : angle;
	}

	public static float angleTo(PointF from, PointF to) {
		return cartesianToPolar(to.x - from.x, to.y - from.y);
	}

	/**
	 * The turn from one heading to another the short way round, in (-PI, PI].
	 */
	private static float turn(float from, float to) {
		float diff = fixAngle(to - from);
		return diff > Math.PI ? diff - TWO_PI : diff;
	}

	/**
	 * Turns angle toward wanted by at most maxChange the short way round. Within reach the result
	 * is wanted itself.
	 */
	public static float approachAngle(float angle, float wanted, float maxChange) {
		float turn = turn(angle, wanted);
		if (Math.abs(turn) <= maxChange) {
			return wanted;
		}
		return fixAngle(angle + Math.signum(turn) * maxChange);
	}

	public static boolean closeToAngle(float angle, float other, float maxDiff) {
		return angleDiff(angle, other) <= maxDiff;
	}

	public static float angleDiff(float angle, float other) {
		return Math.abs(turn(angle, other));
	}

	/**
	 * Moves value toward target by at most maxChange. Within reach the result is target itself.
	 */
	public static float approach(float value, float target, float maxChange) {
		if (Math.abs(target - value) <= maxChange) {
			return target;
		}
		return value + Math.signum(target - value) * maxChange;
	}

	public static DPoint polarToCartesian(float radius, float angle) {
		return new DPoint((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)));
	}

	public static float cartesianToPolar(float dx, float dy) {
		return fixAngle((float) Math.atan2(dy, dx));
	}

	/**
	 * Moves the given point itself and returns it.
	 */
	public static PointF movePointByAngle(PointF point, float dist, float angle) {
		point.offset((float) (dist * Math.cos(angle)), (float) (dist * Math.sin(angle)));
		return point;
	}

	public static PointF rotPoint(PointF point, PointF center, float angle) {
		float dx = point.x - center.x;
		float dy = point.y - center.y;
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		return new PointF((float) (center.x + dx * cos - dy * sin), (float) (center.y + dx * sin + dy * cos));
	}

	/**
	 * The point the fraction part of the way from (x1, y1) to (x2, y2).
	 */
	public static PointF inWay(float x1, float y1, float x2, float y2, float part) {
		return new PointF(x1 + (x2 - x1) * part, y1 + (y2 - y1) * part);
	}

	public static float dist(PointF a, PointF b) {
		return dist(a.x, a.y, b.x, b.y);
	}

	public static float dist(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	/**
	 * Whether the segment touches the rectangle, also when it lies wholly inside. The segment is
	 * clipped against each side in turn.
	 */
	public static boolean intersectsLine(float x1, float y1, float x2, float y2, float left, float top,
			float width, float height) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float[] p = { -dx, dx, -dy, dy };
		float[] q = { x1 - left, left + width - x1, y1 - top, top + height - y1 };
		float enter = 0;
		float leave = 1;
		for (int i = 0; i < 4; i++) {
			if (p[i] == 0) {
				if (q[i] < 0) {
					return false;
				}
			} else if (p[i] < 0) {
				enter = Math.max(enter, q[i] / p[i]);
			} else {
				leave = Math.min(leave, q[i] / p[i]);
			}
		}
		return enter <= leave;
	}

	public static Pair<GameCharacter, PointF> getClosestOfType(int type, float x, float y, float maxDist) {
		return getClosestOfType(type, x, y, maxDist, null);
	}

	/**
	 * The closest character of the collision type whose hit box comes within maxDist of (x, y),
	 * with the point of its hit box nearest to (x, y). first is null when none does.
	 */
	public static Pair<GameCharacter, PointF> getClosestOfType(int type, float x, float y, float maxDist,
			CharVerifier verifier) {
		GameCharacter closest = null;
		PointF closestPoint = null;
		float closestDist = maxDist;
		PointF from = new PointF(x, y);
		for (GameCharacter c : GameApplication.getGame().getWithCollisionType(type)) {
			if (verifier == null || verifier.isOk(c)) {
				PointF p = c.getRRect().nearest(from);
				float d = dist(from, p);
				if (d <= closestDist) {
					closest = c;
					closestPoint = p;
					closestDist = d;
				}
			}
		}
		return new Pair<GameCharacter, PointF>(closest, closestPoint);
	}

	/**
	 * Every character of the collision type whose hit box comes within range of (x, y).
	 */
	public static List<GameCharacter> getCloseOfType(int type, float x, float y, float range) {
		List<GameCharacter> close = new ArrayList<GameCharacter>();
		PointF from = new PointF(x, y);
		for (GameCharacter c : GameApplication.getGame().getWithCollisionType(type)) {
			if (dist(from, c.getRRect().nearest(from)) <= range) {
				close.add(c);
			}
		}
		return close;
	}

	public static Paint getPaint(int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		return paint;
	}

	public static Paint getPaint(int color, Paint.Style style) {
		Paint paint = getPaint(color);
		paint.setStyle(style);
		return paint;
	}

	public static void drawRotate(float left, float top, int width, int height, double angle, Canvas canvas,
			Bitmap bitmap) {
		drawRotate(left, top, width, height, angle, canvas, bitmap, (Paint) null);
	}

	public static void drawRotate(float left, float top, int width, int height, double angle, Canvas canvas,
			Bitmap bitmap, int alpha) {
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(alpha);
		drawRotate(left, top, width, height, angle, canvas, bitmap, paint);
	}

	/**
	 * Draws the bitmap into the box at (left, top), turned by angle about the box's centre.
	 */
	public static void drawRotate(float left, float top, int width, int height, double angle, Canvas canvas,
			Bitmap bitmap, Paint paint) {
		canvas.save();
		canvas.rotate((float) Math.toDegrees(angle), left + width / 2f, top + height / 2f);
		canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), paint);
		canvas.restore();
	}

	/**
	 * y is the baseline.
	 */
	public static void drawTextInCenter(String text, int y, int size, int color, Canvas canvas) {
		drawTextInCenter(text, y, size, color, canvas, GameApplication.getSW() / 2);
	}

	public static void drawTextInCenter(String text, int y, int size, int color, Canvas canvas, int centerX) {
		drawText(text, centerX, y, size, color, Paint.Align.CENTER, canvas);
	}

	/**
	 * The text ends just left of the screen's centre.
	 */
	public static void drawTextTillCenter(String text, int y, int size, int color, Canvas canvas) {
		drawText(text, GameApplication.getSW() / 2 - 10, y, size, color, Paint.Align.RIGHT, canvas);
	}

	private static void drawText(String text, int x, int y, int size, int color, Paint.Align align, Canvas canvas) {
		Paint paint = getPaint(color);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		canvas.drawText(text, x, y, paint);
	}

	public static Bitmap toGrayscale(Bitmap bitmap) {
		Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(gray).drawBitmap(bitmap, 0, 0, paint);
		return gray;
	}

	public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}

	/**
	 * A white glow of the sprite's shape, radius pixels wide, on a bitmap that much larger on each
	 * side. Callers tint it.
	 */
	public static Bitmap createWithGlow(Bitmap bitmap, int radius) {
		Bitmap glow = Bitmap.createBitmap(bitmap.getWidth() + 2 * radius, bitmap.getHeight() + 2 * radius,
				Bitmap.Config.ARGB_8888);
		Paint paint = getPaint(Color.WHITE);
		paint.setMaskFilter(new BlurMaskFilter(Math.max(1, radius), BlurMaskFilter.Blur.NORMAL));
		Bitmap shape = bitmap.extractAlpha();
		new Canvas(glow).drawBitmap(shape, radius, radius, paint);
		shape.recycle();
		return glow;
	}

	public static String formatShekels(long amount) {
		return String.format(Locale.US, "%,d", amount);
	}

	public static String formatSeconds(long seconds) {
		return String.valueOf(seconds);
	}

	/**
	 * Logs a stage of a frame that ran long.
	 */
	public static void logTime(String stage, long nanos) {
		if (nanos > SLOW_NANOS) {
			Log.w("Game", stage + " took " + nanos / 1000000 + " ms");
		}
	}
}
