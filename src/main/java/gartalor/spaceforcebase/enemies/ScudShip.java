/*
 * Defines a slow enemy that carries one rocket on its hull and launches it once while inside a
 * screen region. act creates the rocket on the first frame, then copies the ship's position and
 * heading onto it every frame so it rides along. Until launch the rocket is not a game character,
 * so draw paints it over the ship. shootIfCan hands the rocket to the game and sets shot, which
 * stops act from ever making another. Whether the rocket is still aboard at death changes the
 * explosion and the bonus rolls.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyShot;
import gartalor.spaceforcebase.enemyshots.ScudRocket;

public class ScudShip extends EnemyShip{
	EnemyShot rocket;
	boolean shot = false;
	
	public ScudShip(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (rocket != null)
		rocket.draw(canvas);
	}

	@Override
	public int getImageResource() {
		return R.drawable.e_scud_launcher;
	}
	
	public int getMaxSpeed() {
		return 50;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		if (rocket == null && !shot) {
			rocket = new ScudRocket(x, y, getAngle());
		}
		
		
		// Runs after super.act so the rocket matches this frame's moved position before it is
		// drawn.
		if (rocket != null) {
			rocket.setX(x);
			rocket.setY(y);
			rocket.setAngle(getAngle());
		}
	}
	
	@Override
	public boolean shootIfCan() {
		// Launches only with x between 90 and 630 and y above 90; there is no upper y bound, and
		// the rocket's own outOfBounds check must also pass.
		if (rocket != null && !rocket.outOfBounds() && x > 90 && y > 90 && x < 630) {
			PlayGame.getI().addCharacter(rocket);
			rocket = null;
			shot = true;
			return true;
		}
		
		return false;
	}
	
	@Override public int getMaxArmor() {
		return 1950;
	}

	@Override
	protected void startDeath() {
		DPoint p = Utils.polarToCartesian(getSpeed(), getAngle());
		// A rocket still aboard means it never launched, which selects the big blast sound and
		// large explosion; after launch the small sound and the Huge2 explosion are used.
		if (rocket != null) {
			MusicManager.playBigBlast();
			Blast.createLargeExp(x, y, p.getX()/2, p.getY()/2);
		}
		else {
			MusicManager.playSmallBlast();
			Blast.createHuge2Exp(x, y, p.getX()/2, p.getY()/2);
		}
	}

	@Override
	protected float getTimeToDie() {
		return 0.17f;
	}
	
	@Override
	protected int getRewardCoins() {
		return 18;
	}

	@Override
	protected void giveBonus() {
		int r = Utils.randint(0, 1000);
		r = bonusChance(r, new BonusCoins(), 30);
		r = bonusChance(r, new BonusCoins2(), 10);
		r = bonusChance(r, new BonusRepair(), 6);
		r = bonusChance(r, getSurvivor(), 70);
		r = bonusChance(r, new BonusEffect(Effect.ROCKET), 10);
		r = bonusChance(r, new BonusEffect(Effect.BOLT), 3);
		// These three extra rolls happen only if the ship died before launching, and each call
		// still receives the value returned by the previous one.
		if (rocket != null) {
			r = bonusChance(r, new BonusEffect(Effect.ROCKET), 25);
			r = bonusChance(r, new BonusEffect(Effect.PLASMA), 3);
			bonusChance(r, new BonusEffect(Effect.FLAME), 3);
		}
	}

	@Override
	public String getCodeName() {
		return "SCUD launcher";
	}
}
