/*
 * Enemy projectile that flies straight along its launch angle while spinning, sheds GasCloud puffs
 * on a timer, and bursts into three clouds and a small explosion on contact. act drives the motion
 * and the cloud countdown, and collidedWith ends the shot.
 */
package gartalor.spaceforcebase.enemyshots;

import android.graphics.Bitmap;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.blasts.Blast;

public class GasCanister extends EnemyShot {

	/**
	 * Countdown to the next cloud: the first comes after 0.7 s, then act resets it to
	 * TIME_BETWEEN_GAS, giving clouds at 0.7, 1.0 and 1.3 s.
	 */
	float timeToGas = 0.7f;
	float TIME_BETWEEN_GAS = 0.3f;	
	
	public GasCanister(float xx, float yy, float ang) {
		super(xx, yy);
		setAngle(ang);
		originalAngle = ang;
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.es_gas_canister);
	}
	
	float originalAngle;
	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		
		// Movement follows originalAngle, so the spin below only turns angle, which sets each shed
		// cloud's heading, never the path.
		fly(getSpeed() * deltaTime, originalAngle);		
		angle += (float) Math.PI / 2 * deltaTime * 0.8f;
		
		timeToGas -= deltaTime;
		if (timeToGas < 0) {
			timeToGas = TIME_BETWEEN_GAS;
			
			// create gas cloud
			GasCloud gas = new GasCloud(x, y, angle);
			gas.flyByAngle(16, 1);
			PlayGame.getI().addCharacter(gas);
		}
	}
	
	public int getSpeed() {
		return 200;
	}

	@Override
	public void collidedWith(GameCharacter c) {
		// also create gas
		GasCloud gas = new GasCloud(x, y, originalAngle);
		gas.flyByAngle(16, 1);
		PlayGame.getI().addCharacter(gas);
		// The clouds spread 120 degrees apart, starting from the flight direction.
		gas = new GasCloud(x, y, originalAngle + (float) Math.PI * 2 / 3);
		gas.flyByAngle(16, 1);
		PlayGame.getI().addCharacter(gas);
		gas = new GasCloud(x, y, originalAngle + (float) Math.PI * 4 / 3);
		gas.flyByAngle(16, 1);
		PlayGame.getI().addCharacter(gas);
		
		// also explode this
		DPoint speed = Utils.polarToCartesian(getSpeed(), originalAngle);
		Blast.createVSmallExp(x, y, speed.getX() / 2, speed.getY() / 2);
		removeSelf();
		PlayGame.getPlayerShip().reduceArmor(170, this);
		MusicManager.playVsmallBlast();
	}

}
