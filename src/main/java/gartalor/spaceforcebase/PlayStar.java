/*
 * Background star that scrolls down the screen and removes itself once past the bottom.
 */
package gartalor.spaceforcebase;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;

public class PlayStar extends GameCharacter {
	
	private boolean far;

	@Override
	public int getDepth() {
		return far?10000:9999;
	}
	
	public PlayStar(int x, int y) {
		super();
		this.x = x;
		this.y = y;
		if (Math.random()<1){
			far=true;
		}
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Far stars are dimmer and smaller: grey 150 with radius 2, against grey 220 with radius 3
		// for near ones, both scaled to the screen.
		Paint p=Utils.getPaint(far?Color.rgb(150, 150, 150):Color.rgb(220, 220, 220));
		canvas.drawCircle(getDrawX(), getDrawY(), (far?2:3) *PlayGame.viewMultiplier, p);
	}

	@Override
	public void act(float timePassed) {
		if (PlayGame.getI().getBoss()==null || !PlayGame.getI().getBoss().stopStars()){
		// Far stars fall at 100 units per second and near ones at 150. Movement pauses while a
		// boss reports stopStars.
		y+=(far?100:150)*timePassed;
		if (y>PlayGame.HEIGHT){
			removeSelf();
		}
		}
		
	}
	
}
