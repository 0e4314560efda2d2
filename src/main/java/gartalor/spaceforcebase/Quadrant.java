/*
 * Spatial grid for broad-phase collision detection. init builds a 5 by 9 grid of 150-unit cells.
 * updateQuadrants files each collidable character, by collision type, into every cell that the
 * square around its radius touches. checkCollisions then calls collides on character pairs of the
 * listed types that share a cell. init must run first, and updateQuadrants must run before each
 * checkCollisions so the buckets match current positions.
 */
package gartalor.spaceforcebase;

import android.graphics.PointF;
import android.util.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import gartalor.GamePackage.GameCharacter;

public class Quadrant {

	public static int qInHeight;
	public static int qInWidth;
	public static final int Q_WIDTH = 150;
	private static Quadrant[][] quadrants;
	private RRect rrect;

	/**
	 * Collision type mapped to the characters overlapping this cell, rebuilt on every update.
	 */
	private Map<Integer,List<GameCharacter>> collisionMap = new HashMap<Integer, List<GameCharacter>>();

	public static void init() {
		qInHeight = 9;
		qInWidth = 5;
		quadrants = new Quadrant[qInWidth][qInHeight];
		for(int x = 0 ; x < qInWidth ; x++) {
			for(int y = 0 ; y < qInHeight ; y++) {
				quadrants[x][y] = new Quadrant(x*Q_WIDTH,y*Q_WIDTH,x*Q_WIDTH+Q_WIDTH,y*Q_WIDTH+Q_WIDTH);
			}
		}
	}

	public static void updateQuadrants(Set<GameCharacter> characters) {
		for(int x=0;x<qInWidth;x++) {
			for(int y=0;y<qInHeight;y++) {
				quadrants[x][y].collisionMap.clear();
			}
		}
		for (Iterator<GameCharacter> iterator = characters.iterator(); iterator.hasNext();) {
			GameCharacter character = iterator.next();
			Integer collisionType = character.getCollisionType();
			// Characters with no collision type, or marked non-collidable, never enter the grid.
			if(collisionType!=null && !character.isNonCollidable()) {
				List<GameCharacter> aList;
				PointF p = character.getCenter();
				float radius = character.getRadius();
				// Start indices are clamped at 0 before truncation and end indices are exclusive.
				// A center x of 160 with radius 20 gives start 0 and end min(5, 2.2) truncated to
				// 2, so columns 0 and 1.
				int startX = (int) Math.max(0,(p.x-radius)/Q_WIDTH);
				int endX = (int) Math.min(qInWidth,1+((p.x+radius)/Q_WIDTH));
				int startY = (int) Math.max(0,(p.y-radius)/Q_WIDTH);
				int endY = (int) Math.min(qInHeight,1+((p.y+radius)/Q_WIDTH));
				for(int x=startX;x<endX;x++) {
					for(int y=startY;y<endY;y++) {
						Quadrant quadrant = quadrants[x][y];
						Map<Integer, List<GameCharacter>> currMap = quadrant.collisionMap;
						aList = currMap.get(collisionType);
						if(aList==null) {
							aList = new LinkedList<GameCharacter>();
							currMap.put(collisionType, aList);
						}
						// A character spanning several cells is listed in each; checkCollisions
						// avoids repeat calls.
						aList.add(character);
					}
				}
			}
		}
	}

	public Quadrant(int x1,int y1,int x2,int y2) {
		rrect = new RRect(0, x1-Q_WIDTH/2, y1-Q_WIDTH/2, Q_WIDTH, Q_WIDTH);
	}

	/**
	 * Each pair (a,b) tests every a-type character against every b-type character in each cell.
	 * The alreadyChecked set, fresh for each call, stops a repeat collides call when two
	 * characters share several cells. Pairs are ordered, so (x,y) and (y,x) count as different
	 * checks.
	 */
	public static void checkCollisions(Pair<Integer,Integer>... types) {
		List<GameCharacter> aList, bList;
		Set<Pair<GameCharacter,GameCharacter>> alreadyChecked = new HashSet<Pair<GameCharacter,GameCharacter>>();
		for(int x=0;x<qInWidth;x++) {
			for(int y=0;y<qInHeight;y++) {
				Map<Integer, List<GameCharacter>> currMap = quadrants[x][y].collisionMap;
				for(Pair<Integer,Integer> type : types) {
					aList = currMap.get(type.first);
					if(aList!=null) {
						bList = currMap.get(type.second);
						if(bList!=null) {
							for(GameCharacter aChar : aList) {
								for(GameCharacter bChar : bList) {
									if(!alreadyChecked.contains(new Pair<GameCharacter, GameCharacter>(aChar, bChar))) {
										aChar.collides(bChar);
										alreadyChecked.add(new Pair<GameCharacter, GameCharacter>(aChar, bChar));
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
