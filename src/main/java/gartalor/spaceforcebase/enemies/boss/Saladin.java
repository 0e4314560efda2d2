/*
 * Stationary boss (max speed 0) that, on its first act call, builds one flame mount and four
 * hatches that launch SuicideAstro ships, adds them all to the game, and repositions them every
 * frame after that. Three countdown timers run down in act and are checked and reset in
 * shootIfCan. That method spawns a guided shot, a TerrorFreighter that supplies this boss, or a
 * motorcade battle order. Being supplied shortens the guided-shot wait and strengthens the shot.
 * draw puts the flame under the hull and the hatches over it.
 */
package gartalor.spaceforcebase.enemies.boss;

import android.graphics.Canvas;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.Supply;
import gartalor.spaceforcebase.battleorders.HamasOrder;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.SuicideAstro;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemyshots.EnemyGuided;

public class Saladin extends Boss {


	
	/**
	 * Created lazily in act, so null means the mounts have not been built yet; draw checks it for
	 * the same reason.
	 */
	SaladinFire fire;
	AstroHatch[] hatches = new AstroHatch[4];
	
	/**
	 * Countdowns in seconds, where each starting value delays the first spawn: the first freighter
	 * comes at 9 s and later ones every 13 s.
	 */
	float timeToGuided = 1;
	static float TIME_BETWEEN_GUIDED = 4;
	
	float timeToMotorcade = 10;
	static float TIME_BETWEEN_MOTOR = 10;
	
	float timeToFreighter = 9;
	static float TIME_BETWEEN_FREIGHTERS = 13;

	public Saladin(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	public String getCodeName() {
		return "Saladin";
	}
	@Override
	protected int getRewardCoins() {
		return 300;
	}

	@Override
	protected void startDeath()	 {
		super.startDeath();
		Blast.createHugeExp(x, y-25, 0, 0);
		Blast.createHugeExp(x+50, y+15, 0, 0, 0.3f);
		Blast.createHuge2Exp(x-40, y-10, 0, 0, 0.4f);
		Blast.createSmallExp(x+40, y+20, 0, 0, 0.15f);
		Blast.createSmallExp(x-7, y+20, 0, 0, 0.25f);
		Blast.createSmallExp(x-27, y-20, 0, 0, 0.45f);
	}
	
	@Override
	public int getMaxSpeed() {
		return 0;
	}
	@Override
	public int getMaxArmor() {
		return 40000;
	}
	@Override
	public int getImageResource() {
		return R.drawable.eb_saladin;
	}
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		// fire doubles as the "built yet" flag, so the flame and hatches are made and registered
		// with the game only once.
		if(fire == null){
			fire = new SaladinFire(this);
			PlayGame.getI().addCharacter(fire);
			
			// Hatches are placed symmetrically: two at distance 100 and 75 degrees either side,
			// two at distance 60 and 60 degrees either side.
			hatches[0] = new AstroHatch(this, 100, (float) Math.toRadians(75), SuicideAstro.class );
			hatches[1] = new AstroHatch(this, 60, (float) Math.toRadians(60), SuicideAstro.class );
			hatches[2] = new AstroHatch(this, 60, (float) Math.toRadians(-60), SuicideAstro.class );
			hatches[3] = new AstroHatch(this, 100, (float) Math.toRadians(-75), SuicideAstro.class );

			for(int i=0;i<hatches.length;i++){
				PlayGame.getI().addCharacter(hatches[i]);
			}
		}
		
		fire.position();
		for(int i=0;i<hatches.length;i++){
			hatches[i].position();
		}
		
		timeToGuided -= timePassed;
		timeToFreighter -= timePassed;
		timeToMotorcade -= timePassed;
		// While supplied, a wait still counting down from 4 is cut to at most 1, so supply takes
		// effect at once instead of after the current wait.
		if(isSupplied()){
			timeToGuided = Math.min((TIME_BETWEEN_GUIDED/4), timeToGuided);
		}
	}
	@Override
	public void draw(Canvas canvas) {
		if(fire != null) fire.drawReal(canvas);
		super.draw(canvas);
		// Hatches exist only after the first act, so hatches[0] tells whether they can be drawn
		// yet.
		if(hatches[0] != null){
			for(int i=0;i<hatches.length;i++){
				hatches[i].drawReal(canvas);
			}
		}
	}
	
	@Override
	public boolean shootIfCan() {
		
		for(int i=0;i<hatches.length;i++){
			hatches[i].start();
		}

		// A timer below zero stays pending until this method runs; resetting it to the full
		// interval drops any overshoot.
		if(timeToGuided < 0){
			timeToGuided = TIME_BETWEEN_GUIDED;
			if(isSupplied()) timeToGuided /= 4;
			// Fired 80 below the hull at angle pi/2; the last argument is 2 when supplied and 1
			// otherwise.
			EnemyGuided guided = new EnemyGuided(x, y+80, 1.5707964f, 2.5f, isSupplied() ? 2 : 1 );
			GameApplication.getGame().addCharacter(guided);
		}
		
		if(timeToFreighter < 0){
			timeToFreighter = TIME_BETWEEN_FREIGHTERS;
			// Values above 5 pick the right edge, where the freighter starts at x 770 heading
			// angle pi. Otherwise it starts at x -50 heading 0, and in both cases at a random
			// height of 100 to 800.
			boolean right = Utils.randint(0,10) > 5;
			int start = Utils.randint(100, 800);
			EnemyShip freighter = new TerrorFreighter(
								new Supply(this, 
										right ? 770 : -50 ,
										start,
										right ? 3.1415927f : 0)  );
			GameApplication.getGame().addCharacter(freighter);
		}
		
		if(timeToMotorcade <0){
			timeToMotorcade = TIME_BETWEEN_MOTOR;
			GameApplication.getGame().addCharacter(HamasOrder.boMotorSide(3));
		}
		return true;
	}
}
