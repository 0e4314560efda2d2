/*
 * A slow mine that arms itself one second after creation and damages the player on contact.
 * timeToArm counts down in act and decides both the sprite and the death effect: a puff while
 * unarmed and a small explosion once armed. It yields no coins and no bonus.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;

public class Mine extends EnemyShip {
	
	public static final float TIME_TO_ARM = 1.0f;

	public Mine(EnemyAI<EnemyShip> ai) {
		super(ai);
		timeToArm = TIME_TO_ARM;
	}

	@Override
	public int getImageResource() {
		if (isUnarmed()) return R.drawable.e_mine_unarmed;
		return R.drawable.e_mine;
	}
	
	private boolean isUnarmed(){
		return timeToArm > 0;
	}

	@Override
	public int getMaxSpeed() {
		return 22;
	}
	
	@Override
	public void act(float timePassed) {
		super.act(timePassed);
		timeToArm -= timePassed;
	}
	
	float timeToArm;

	@Override
	public int getMaxArmor() {
		return 500;
	}

	@Override
	protected void startDeath() {
		if (isUnarmed()) Blast.createPuff(x, y, 0, 0);
		else Blast.createSmallExp(x, y, 0, 0);
	}

	@Override
	protected int getRewardCoins() {
		return 0;
	}

	@Override
	protected void giveBonus() {
		
	}
	
	@Override
	public int getDepth(){
		return 32;
	}
	
	@Override
	protected boolean flyingByAngle(){
		return false;
	}
	
	@Override
	public void collidedWith(GameCharacter other){
		// Contact costs the player 500 armor whether or not the mine is armed. The mine explodes
		// and removes itself before the damage is applied.
		if (other instanceof PlayerShip){
			MusicManager.playSmallBlast();
			Blast.createSmallExp(x, y, 0, 0);
			removeSelf();
			PlayGame.getPlayerShip().reduceArmor(500, this);
		}
	}
	
	@Override
	protected float getTimeToDie(){
		return 0.1f;
	}

	@Override
	public boolean isTractToPlayer() {
		return true;
	}

	@Override
	public String getCodeName() {
		return "mine";
	}

}
