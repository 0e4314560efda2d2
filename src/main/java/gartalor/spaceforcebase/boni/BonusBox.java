/*
 * Collectible pickup that falls at 30 units per second and is removed once it passes the screen
 * height. After setDrawn it is also pulled toward another character for one second. When a player
 * ship that is not leaving touches it, it spawns a bonus blast, removes itself, reports a
 * BoxCollectedEvent to the mission, and only then calls bonusGiven. Each subclass supplies
 * bonusGiven and getBaseImage.
 */
package gartalor.spaceforcebase.boni;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.mission.MissionType;
import gartalor.spaceforcebase.mission.event.BoxCollectedEvent;

public abstract class BonusBox extends GameCharacter{

	private GameCharacter drawer;
	private float timeToBeDrawn = 0;
	private int depth=100;

	@Override
	public void draw(Canvas canvas) {
		// The bitmap is shifted by half its size so it is centred on the draw point, with no
		// rotation.
		Utils.drawRotate(getDrawX()-getDrawWidth()/2, getDrawY() -getDrawHeight()/2, getDrawWidth(), getDrawHeight(), 0, canvas, getBaseImage());
	}

	@Override
	public void act(float time) {
		y+=30*time;
		if (y > PlayGame.HEIGHT) {
			removeSelf();
		}
		if (timeToBeDrawn>0) {
			// The pull lasts one second of game time from setDrawn. Each frame moves the box 80
			// units per second toward the drawer's centre, on top of the fall.
			timeToBeDrawn -= time;
			this.fly(80*time, Utils.angleTo(getCenter(), drawer.getCenter()));	
		}
	}

	@Override
	public int getDepth() {
		return depth;
	}

	@Override
	public int getWidth() {
		return 30;
	}

	@Override
	public int getHeight() {
		return 30;
	}

	@Override
	public Integer getCollisionType() {
		return BONUS;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		// The collider is cast to PlayerShip, so only player ships may collide with this type. A
		// ship that is leaving collects nothing.
		if (!((PlayerShip)c).leaving()) {
			Blast.createBonus(x, y, 0, 0);
			removeSelf();
			MissionType.handleEvent(new BoxCollectedEvent(this));
			bonusGiven();
		}
	}

	public int getDrawWidth() {
		return getBaseImage().getWidth();
	}

	public int getDrawHeight() {
		return getBaseImage().getHeight();
	}

	protected abstract Bitmap getBaseImage();

	protected abstract void bonusGiven();

	public void setDrawn(GameCharacter c) {
		timeToBeDrawn = 1;
		drawer = c;
	}

	public void setDepth(int depth) {
		this.depth=depth;
	}

	public Effect getEffect() {
		return null;
	}

}
