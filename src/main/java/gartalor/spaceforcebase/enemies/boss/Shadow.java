/*
 * Mobile boss that is mostly hidden: its base image is always drawn, and a second image is laid
 * over it with opacity shown. That opacity rises as the player comes within 260 and fades when the
 * player is farther. act also picks a new AI at random, either chasing the nearest Freighter or
 * charging over points. It also sets off glitches that flash a blast, release ShadowShade ships
 * and may force a brief appearance. shootIfCan spawns supplying TerrorFreighters, a three-shot
 * plasma spread whose timer runs only near the player, and a ring of six guided shots.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;
import android.graphics.Color;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.OverpassPointAndCharge;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.ai.SeekShip;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.ShadowShade;
import gartalor.spaceforcebase.enemies.freighter.Freighter;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaPurple;
import gartalor.spaceforcebase.enemyshots.EnemyShot;

public class Shadow extends Boss{
	
	public Shadow(EnemyAI<EnemyShip> ai) {
		super(ai);
	}
	
	@Override
	public boolean stopStars() {
		return false;
	}

	float timeToFreighter = 9;
	static float TIME_BETWEEN_FREIGHTERS = 13;
	
	/**
	 * Overlay opacity from 0 (hidden) to 1 (fully shown); startDeath pins it at 1.
	 */
	float shown = 0;
	float MAX_SHOW_SPEED = 1.4f;
	float START_SHOW_AT_DIST = 260;
	
	float timeToPlasma = 0.2f;
	float TIME_BETWEEN_PLASMA = 0.4f;

	float timeToGuided = 3;
	float TIME_BETWEEN_GUIDED = 6;
	
	/**
	 * Seconds until the AI may be chosen again; reset to a random 0.5 to 2 s.
	 */
	float timeToRelook = 4;

	float timeToGlitch = 2;
	
	final float GLITCH_TIME = 3;

	/**
	 * While positive, the boss fades in at a quarter of MAX_SHOW_SPEED whatever the distance, and
	 * fading out is suspended.
	 */
	float timeToAppear = 0;
	float APPEAR_TIME = 1.1f;

	
	@Override
	public String getCodeName() {
		return "The Shadow";
	}
	
	@Override
	protected int getRewardCoins() {
		return 925;
	}
	
	@Override
	protected void startDeath() {
		super.startDeath();
		shown = 1;
		Blast.createHugeExp(x, y-25, 0, 0);
		Blast.createHugeExp(x+30, y+20, 0, 0, 0.3f);
		Blast.createHuge2Exp(x-30, y-10, 0, 0, 0.4f);
		Blast.createSmallExp(x+35, y+20, 0, 0, 0.15f);
		Blast.createSmallExp(x-7, y+20, 0, 0, 0.25f);
		Blast.createSmallExp(x-27, y-20, 0, 0, 0.45f);
	}
	
	@Override
	protected boolean flyingByAngle() {
		return true;
	}
	
	@Override
	public int getMaxSpeed() {
		return 110;
	}
	
	@Override
	public int getMaxArmor() {
		return 110000;
	}
	
	@Override
	public int getImageResource() {
		return R.drawable.eb_shadow_shadow;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		
		// Once supplied, a freighter-chasing SeekShip AI is replaced with a charge.
		if(isSupplied() && getAi() instanceof SeekShip){
			setAi(new OverpassPointAndCharge(60));
		}
		
		timeToFreighter -= timePassed;
		float distToPlayer = distTo(PlayGame.getPlayerShip());
		if(distToPlayer > START_SHOW_AT_DIST){
			// Far away, the boss fades at 1.4/4 = 0.35 per second, so it goes from fully shown to
			// hidden in about 2.9 s. The fade pauses during a forced appearance and once armor is
			// gone.
			if(timeToAppear <=0 && armor > 0 ) shown = Math.max(0,  shown - MAX_SHOW_SPEED*timePassed/4);
		}else{
			// Closeness factor: at 130 from the player it is (260-130)/260 = 0.5. shown then rises
			// 0.7 per second, and the plasma timer runs at half speed, turning the 0.4 s interval
			// into 0.8 s.
			float distPortion = (START_SHOW_AT_DIST-distToPlayer)/START_SHOW_AT_DIST;
			shown = Math.min(1,  shown + MAX_SHOW_SPEED*timePassed*distPortion);
			timeToPlasma -= timePassed*distPortion;
		}
		
		timeToAppear -= timePassed;
		if(timeToAppear > 0){
			shown = Math.min(1,  shown + MAX_SHOW_SPEED*timePassed/4);
		}
		
		timeToGuided -= timePassed;
		// Supply counts the guided timer down twice per frame, halving the 6 s interval to 3 s.
		if(isSupplied()) timeToGuided -= timePassed;
		
		timeToRelook -= timePassed;
		if(timeToRelook <0){
			timeToRelook = Utils.random(0.5f, 2);
			// Only when the boss is not already chasing a ship can a winning flip look for the
			// closest Freighter within 10000. Otherwise a second flip may switch to charging, and
			// if both flips fail or no freighter is found, the current AI is kept.
			if(Utils.coinFlip() && !(getAi() instanceof SeekShip)){
				EnemyShip toTrack = (EnemyShip) Utils.getClosestOfType(ENEMY, x, y, 10000, 
						new Utils.CharVerifier(){
							@Override
							public boolean isOk(GameCharacter gameCharacter) {
								return gameCharacter instanceof Freighter;
							}
				}).first;
				if(toTrack != null){
					setAi(new SeekShip(toTrack));
				}
			}else if(Utils.coinFlip()){
				setAi(new OverpassPointAndCharge( 60 ));
			}
		}
		timeToGlitch -= timePassed;
		if(timeToGlitch < 0){
			// Glitches come every 1 to 3 s, and only the half that win the coin flip do anything.
			timeToGlitch = Utils.random(1, GLITCH_TIME);
			if(Utils.coinFlip()){
				Blast.createCombo(getX()+Utils.randint(-70, 70), getY()+Utils.randint(-70, 70) , 0, 0,
						
						Color.HSVToColor(new float[]{
								Utils.randint(132*2, 140*2), 
								(float)Math.random(),
								1} )
						);
				int shades = Utils.randint(0, 4);
				for(int i=0;i<shades;i++){
					createShade();
				}
				if(Utils.coinFlip()){
					timeToAppear = Utils.random(APPEAR_TIME/2, APPEAR_TIME);
				}
			}
		}
	}
	
	/**
	 * Releases one ShadowShade from the boss centre on a random heading, at 70% of the shade's top
	 * speed.
	 */
	private void createShade() {
		ShadowShade shade = new ShadowShade(new SeekPlayer(0));
		shade.setX(x);
		shade.setY(y);
		shade.setAngle(Utils.randAngle());
		shade.flyByAngle(10, 1);
		shade.setSpeed(shade.getMaxSpeed()*0.7f);
		GameApplication.getGame().addCharacter(shade);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Maps shown to alpha: 0.5 gives round(127.5) = 128.
		int alpha = Math.round(shown*255);
		Utils.drawRotate(
				getDrawX()-getDrawWidth()/2, getDrawY()-getDrawHeight()/2,
				getDrawWidth(), getDrawHeight(),
				getAngle(), canvas, getBitmap(R.drawable.eb_shadow), alpha );
	}
	
	@Override
	public boolean shootIfCan() {
		if(timeToFreighter < 0){
			timeToFreighter = TIME_BETWEEN_FREIGHTERS;
			boolean right = Utils.randint(0,10) > 5;
			int start = Utils.randint(100, 500);
			EnemyShip freighter = new TerrorFreighter(
								new Supply(this, 
										right ? 770 : -50 ,
										start,
										right ? 3.1415927f : 0)  );
			GameApplication.getGame().addCharacter(freighter);
		}
		if(timeToPlasma < 0){
			timeToPlasma = TIME_BETWEEN_PLASMA;
			EnemyShot enemyShot = new EnemyPlasmaPurple(x, y, getAngleToPlayer(), false);
			enemyShot.fly(24, enemyShot.getAngle());
			GameApplication.getGame().addCharacter(enemyShot);
			
			// The side shots go 0.62831855 rad (36 degrees) to either side of the aim at the
			// player.
			enemyShot = new EnemyPlasmaPurple(x, y, getAngleToPlayer()+0.62831855f, false);
			enemyShot.fly(24, enemyShot.getAngle());
			GameApplication.getGame().addCharacter(enemyShot);
			
			enemyShot = new EnemyPlasmaPurple(x, y, getAngleToPlayer()-0.62831855f, false);
			enemyShot.fly(24, enemyShot.getAngle());
			GameApplication.getGame().addCharacter(enemyShot);
		}
		if(timeToGuided < 0){
			// Six shots spaced 60 degrees apart, measured from the boss's current heading rather
			// than from the player.
			timeToGuided = TIME_BETWEEN_GUIDED;
			shootGuided(0);
			shootGuided(1.0471976f);
			shootGuided(2.0943952f);
			shootGuided(3.1415927f);
			shootGuided(4.1887903f);
			shootGuided(5.235988f);
		}
		return false;
	}

	private void shootGuided(float angle) {
		// The fourth argument is 4 when supplied and 3.5 otherwise.
		EnemyShot enemyShot = new EnemyGuided(x, y, getAngle()+angle, isSupplied() ? 4 : 3.5f, 3);
		enemyShot.fly(24, enemyShot.getAngle());
		enemyShot.setTimeToShow(1);
		GameApplication.getGame().addCharacter(enemyShot);
	}
}
