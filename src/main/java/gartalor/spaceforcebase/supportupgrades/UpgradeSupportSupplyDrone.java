/*
 * A support upgrade that launches a SuplyDrone from y=1250 once bought. gameStarted arms a
 * 10-second countdown, and act sends a drone whenever the countdown runs out.
 */
package gartalor.spaceforcebase.supportupgrades;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.battleorders.BattleOrder;
import gartalor.spaceforcebase.supporters.SuplyDrone;

public class UpgradeSupportSupplyDrone extends UpgradeSupportType {

	float timeToSend = 0;
	float TIME_FOR_FIRST = 10;
	float TIME_BETWEEN = 80;
	
	public UpgradeSupportSupplyDrone(String name, int image,
			UpgradeSupportType prev, String bonus, int maxLevel, int ...prices) {
		super(name, image, prev, bonus, maxLevel, prices);
	}

	@Override
	public void gameStarted() {
		timeToSend = TIME_FOR_FIRST;
	}
	
	@Override
	public void act(float timePassed) {
		timeToSend -= timePassed;
		if (this.getLevel() >= 1 && timeToSend < 0) {
			sendDrone();
			// The interval shrinks with the square root of the level: 80 seconds at level 1 and
			// about 56.6 at level 2.
			timeToSend = (float) (TIME_BETWEEN / Math.sqrt(this.getLevel()));
		}
	}

	private void sendDrone() {
		PlayGame.getI().addCharacter(
				new SuplyDrone(BattleOrder.randInWidth(150), 1250));
	}

}
