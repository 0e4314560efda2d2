package gartalor.GamePackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.RRect;

/**
 * Anything in a game's character set. x and y are the centre in field units (720 x 1200, y down),
 * and angle is the heading in radians, 0 pointing right and PI/2 down.
 */
public abstract class GameCharacter {

	public static final int ENEMY = 1;
	public static final int PLAYER = 2;
	public static final int ENEMY_WEAPON = 3;
	public static final int PLAYER_WEAPON = 4;
	public static final int BONUS = 5;

	protected float x;
	protected float y;
	protected float angle;
	protected boolean wasRemoved = false;

	private boolean inGame = false;
	private Integer privateDepth;
	private final List<Pulse> pulses = new ArrayList<Pulse>();

	/**
	 * The drawable scaled for the play field.
	 */
	public static Bitmap getBitmap(int drawableId) {
		return GameApplication.getImage(drawableId);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(double angle) {
		this.angle = (float) angle;
	}

	/**
	 * A new point on every call, so callers may move it.
	 */
	public PointF getCenter() {
		return new PointF(x, y);
	}

	/**
	 * Half the diagonal, so the circle holds the hit box at any angle.
	 */
	public float getRadius() {
		return (float) Math.sqrt(getWidth() * getWidth() + getHeight() * getHeight()) / 2;
	}

	public float distTo(GameCharacter other) {
		return Utils.dist(x, y, other.x, other.y);
	}

	public void fly(float dist, float angle) {
		x += dist * Math.cos(angle);
		y += dist * Math.sin(angle);
	}

	public float getDrawX() {
		return PlayGame.getDrawX(x);
	}

	public float getDrawY() {
		return PlayGame.getDrawY(y);
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract int getDepth();

	public int getRealDepth() {
		return privateDepth != null ? privateDepth : getDepth();
	}

	public void setPrivateDepth(int depth) {
		privateDepth = depth;
	}

	public void act(float timePassed) {
		for (Pulse pulse : pulses) {
			pulse.act(timePassed);
		}
	}

	public abstract void draw(Canvas canvas);

	public Integer getCollisionType() {
		return null;
	}

	public boolean isNonCollidable() {
		return false;
	}

	/**
	 * Called by Quadrant for a pair of characters. When the hit boxes overlap, both sides are
	 * told.
	 */
	public void collides(GameCharacter other) {
		if (getRRect().collides(other.getRRect())) {
			collidedWith(other);
			other.collidedWith(this);
		}
	}

	public void collidedWith(GameCharacter other) {
	}

	/**
	 * The hit box: width runs along the heading.
	 */
	public RRect getRRect() {
		return new RRect(getAngle(), x, y, getWidth(), getHeight());
	}

	public boolean grounding() {
		return false;
	}

	/**
	 * Leaves the game at the start of the next round. Calling it again does no harm.
	 */
	public void removeSelf() {
		wasRemoved = true;
		inGame = false;
		GameApplication.getGame().removeCharacter(this);
	}

	public boolean isWasRemoved() {
		return wasRemoved;
	}

	public boolean leaving() {
		return wasRemoved;
	}

	public boolean outOfBounds() {
		return PlayGame.outOfBounds(x, y, getWidth(), getHeight());
	}

	public boolean isInGame() {
		return inGame;
	}

	public void setInGame(boolean inGame) {
		this.inGame = inGame;
	}

	public void addPulse(Pulse pulse) {
		pulses.add(pulse);
	}
}
