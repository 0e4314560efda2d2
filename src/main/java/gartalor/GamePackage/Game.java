/*
 * Runs a game screen's logic and drawing over a depth-ordered set of characters. Adds and removals
 * are queued through addCharacter and removeCharacter, and round applies them under the locks,
 * rebuilds the quadrants, calls startRound, and checks four pairs of collision types. It then lets
 * each character act and calls endRound. draw shows a loading screen until
 * setFinishedLoading(true), then draws background, characters, foreground and a sound toggle icon
 * whose rectangle touched later tests. round and draw both lock the characters set.
 */
package gartalor.GamePackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Pair;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import gartalor.spaceforcebase.Quadrant;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.Slowable;

public abstract class Game {

	/**
	 * Groups in-game characters by collision type. A list is created on the first addition of its
	 * type and kept, even when empty, after removals.
	 */
	private Map<Integer, List<GameCharacter>> collisionMap = new HashMap<Integer, List<GameCharacter>>();
	private boolean finishedLoading = false;
	int roundCount = 0;
	/**
	 * Ordered by depth, deepest first. Distinct characters of equal depth are told apart by hash
	 * code order so the set keeps both. getRealDepth must not change while a character is in the
	 * set, because the TreeSet finds entries by this order.
	 */
	protected SortedSet<GameCharacter> characters = new TreeSet<GameCharacter>(
			new Comparator<GameCharacter>() {
				// Example: a character at depth 5 sorts before one at depth 2 because the method
				// returns -1. Two distinct characters with the same depth and the same hash code
				// compare as 0, so the set keeps only one of them.
				public int compare(GameCharacter char1, GameCharacter char2) {
					return (char1.getRealDepth() > char2.getRealDepth() ? -1
							: (char1.getRealDepth() < char2.getRealDepth() ? 1
									: (char1.equals(char2) ? 0 : Integer.compare(char2
											.hashCode(), char1.hashCode()))));
				}
			});

	/**
	 * The pending lists each have their own lock, so characters can be queued without holding the
	 * characters lock. Changes take effect only at the next loaded round.
	 */
	private List<GameCharacter> charactersToAdd = new ArrayList<GameCharacter>();
	private List<GameCharacter> charactersToRemove = new ArrayList<GameCharacter>();

	public abstract boolean isWithAd();
	
	/**
	 * Does nothing until loading has finished, so queued characters stay pending until then.
	 */
	public final void round(float timePassed) {
		if (isFinishedLoading()) {
		roundCount++;
		synchronized (characters) {
			synchronized (charactersToRemove) {
				// Removals are applied before additions. A character queued for both in the same
				// round is removed first and then added, so it ends up in the game.
				for (GameCharacter character : charactersToRemove) {
					characters.remove(character);
					// The list for a type is created only on addition, so a character removed in
					// the round it is added may find none yet.
					if (character.getCollisionType() != null
							&& collisionMap.get(character.getCollisionType()) != null) {
						collisionMap.get(character.getCollisionType()).remove(
								character);
					}
				}
				charactersToRemove.clear();
			}
			synchronized (charactersToAdd) {
				for (GameCharacter character : charactersToAdd) {
					character.setInGame(true);
					characters.add(character);
					if (character.getCollisionType() != null) {
						if (collisionMap.get(character.getCollisionType()) == null) {
							collisionMap.put(character.getCollisionType(),
									new ArrayList<GameCharacter>());
						}
						collisionMap.get(character.getCollisionType()).add(
								character);
					}
				}
				charactersToAdd.clear();
			}
			// Quadrants are rebuilt after the set changes and before collisions are checked, so
			// collisions see this round's characters.
			Quadrant.updateQuadrants(characters);
		}
		startRound(timePassed);
		long time = System.nanoTime();
		Quadrant.checkCollisions(new Pair<Integer, Integer>(
				GameCharacter.ENEMY, GameCharacter.PLAYER),

				new Pair<Integer, Integer>(GameCharacter.ENEMY_WEAPON,
						GameCharacter.PLAYER),

				new Pair<Integer, Integer>(GameCharacter.ENEMY,
						GameCharacter.PLAYER_WEAPON),

				new Pair<Integer, Integer>(GameCharacter.BONUS,
						GameCharacter.PLAYER));
		Utils.logTime("collide", System.nanoTime() - time);

		time = System.nanoTime();
		// Example: with a slow part of 0.5 and 30 units passed, Slowable characters act for 30 /
		// 1.5 = 20. With the default slow part of 0, every character gets the full time.
		float timePassedSlow = timePassed / (1 + getSlowPart());
		for (GameCharacter character : getCharacters()) {
			if (getSlowPart() > 0f && character instanceof Slowable) {
				character.act(timePassedSlow);
			}
			else {
				character.act(timePassed);
			}
		}
		Utils.logTime("act", System.nanoTime() - time);
		
	
		time = System.nanoTime();
		endRound(timePassed);
		// roundCount is incremented before this check, so it runs from 1 to 201 within a round and
		// is reset after reaching 201.
		if (roundCount > 200) {
			roundCount = 0;
		}
		}
	}

	protected void startRound(float timePassed) {

	}

	protected void endRound(float timePassed) {

	}

	/**
	 * Returning true lets a subclass suppress character drawing while background and foreground
	 * still draw.
	 */
	protected boolean skipChars() {
		return false;
	}

	public final void draw(Canvas canvas) {
		if (!isFinishedLoading()) {
			canvas.drawPaint(Utils.getPaint(Color.BLACK));
			Utils.drawTextInCenter("LOADING", 200, 30, Color.WHITE, canvas);
		}
		else {
		long timeToDraw = System.nanoTime();
		drawBackgound(canvas);
		Utils.logTime("back", System.nanoTime() - timeToDraw);

		timeToDraw = System.nanoTime();
		// Holding the set's lock keeps drawing from overlapping round's updates to the set.
		synchronized (characters) {
			if (!skipChars())
				for (GameCharacter character : getCharacters()) {
					character.draw(canvas);
				}
		}
		Utils.logTime("chars", System.nanoTime() - timeToDraw);

		timeToDraw = System.nanoTime();
		drawForeground(canvas);
		Utils.logTime("forg", System.nanoTime() - timeToDraw);
		timeToDraw = System.nanoTime();
		// The bitmaps are static and are reloaded when missing or recycled. soundOnIcon is drawn
		// while music plays.
		if (soundOnIcon == null || soundOnIcon.isRecycled()) {
			soundOnIcon = GameApplication.getBitmap(R.drawable.soundon);
			soundOffIcon = GameApplication.getBitmap(R.drawable.soundoff);
		}
		// The rectangle is rebuilt on every loaded draw, 10 px from the right edge and 5 px from
		// the top. It stays null until the first such draw.
		soundRect = new Rect(GameApplication.getSW() - soundOnIcon.getWidth() - 10,
				5, GameApplication.getSW() - 10, soundOnIcon.getHeight() + 5);
		if (MusicManager.isPlayMusic()) {
			canvas.drawBitmap(soundOnIcon, soundRect.left, soundRect.top, null);
		}
		else {
			canvas.drawBitmap(soundOffIcon, soundRect.left, soundRect.top, null);
		}
		}
	}

	public void drawForeground(Canvas canvas) {

	}

	public void drawBackgound(Canvas canvas) {

	}

	public final void addCharacter(GameCharacter character) {
		synchronized (charactersToAdd) {
			charactersToAdd.add(character);
		}
	}

	public final void removeCharacter(GameCharacter character) {
		synchronized (charactersToRemove) {
			charactersToRemove.add(character);
		}
	}

	public final Collection<GameCharacter> getCharacters() {
		return characters;
	}

	public int getSleeptime() {
		return 11;
	}

	/**
	 * An ACTION_DOWN inside the sound icon toggles music and counts as consumed. Any other event
	 * goes to the gesture detector if this game is a SwipeListener, then to onTouchEvent, which
	 * decides the result.
	 */
	public boolean touched(MotionEvent event) {
		boolean consumed = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN && soundRect != null && soundRect.contains((int)event.getX(), (int)event.getY())) {
			MusicManager.setPlayMusic(!MusicManager.isPlayMusic());
		}
		else {
			if (this instanceof SwipeListener) {
				GameActivity.getI().getGestureDetector().onTouchEvent(event);
			}
			consumed = onTouchEvent(event);
		}
		return consumed;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public void shutdown() {

	}
	
	static Bitmap soundOnIcon;
	static Bitmap soundOffIcon;
	Rect soundRect;
	
	/**
	 * Resets quadrant state and clears sounds before the game starts.
	 */
	public void startUp() {
		Quadrant.init();
		MusicManager.clearSounds();
	}
	
	public boolean isPause() {
		return false;
	}
	
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Returns the live list for the type, or a fresh empty list that is not stored, so adding to
	 * that empty list registers nothing.
	 */
	public List<GameCharacter> getWithCollisionType(int colType) {
		List<GameCharacter> list = collisionMap.get(colType);
		if (list == null) {
			list = new ArrayList<GameCharacter>();
		}
		return list;
	}
	
	public void setFinishedLoading(boolean finishedLoading) {
		this.finishedLoading = finishedLoading;
	}
	
	public boolean isFinishedLoading() {
		return finishedLoading;
	}

	public void actOnPaused(float timePassed) {
		
	}

	/**
	 * Subclasses return a positive value to slow Slowable characters in round. The default of 0
	 * disables slowing.
	 */
	public float getSlowPart() {
		return 0;
	}

}
