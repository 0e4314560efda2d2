/*
 * Decoy that drifts at 30 units per second disguised as one of six randomly chosen weapon bonuses,
 * with its own trap image drawn over it. Its depth comes from the fake bonus so it layers like a
 * real one. Touching it makes a medium explosion, costs 250 armor and plays a laugh track.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Pulse;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.Effect;

public class TrapBox extends EnemyShot {

	public TrapBox(float xx, float yy) {
		super(xx, yy);
		setAngle( (float) Math.PI / 2);
	}

	int speed = 30;
	
	/**
	 * Chosen once per box at construction and used only for drawing and depth.
	 */
	BonusEffect bonusEffectFake = new BonusEffect(Utils.randFromList(
			new Effect[] { Effect.BOLT, Effect.GUIDED, Effect.FLAME,
					Effect.LASER, Effect.PLASMA, Effect.ROCKET}));

	Pulse pulse = new Pulse(-300, 450, 250);

	@Override
	public void draw(Canvas canvas) {
		// draw bonus effect infront
		bonusEffectFake.setX(x);
		bonusEffectFake.setY(y);
		bonusEffectFake.draw(canvas);
		// The trap image appears only while the pulse value is positive, with alpha capped at 255;
		// otherwise only the fake bonus shows.
		if (pulse.getValue() > 0)
		Utils.drawRotate(getDrawX() - getDrawWidth() / 2, getDrawY() - getDrawHeight() / 2, getDrawWidth(), getDrawHeight(), getAngle() + drawAngle, canvas, getBaseImage(), Math.min(255, (int) pulse.getValue()));
	}

	public int getDepth() {
		return bonusEffectFake.getDepth();
	}
	
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.trap_box);
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		flyByAngle(getSpeed(), deltaTime);
		pulse.act(deltaTime);
	}

	public int getSpeed() {
		return speed;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
		Blast.createMedExp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(250, this);
		MusicManager.playSmallBlast();
		MusicManager.playTrack(MusicManager.evillaugh);
	}

}
