/*
 * Pickup that adds 500 armor to the player ship. In survival mode it instead behaves as a 500-coin
 * pickup, both in its award and its image.
 */
package gartalor.spaceforcebase.boni;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;

public class BonusRepair extends BonusBox {
	
	/**
	 * One coin pickup shared by every repair box supplies the survival-mode award and image.
	 */
	private static BonusCoins bc=new BonusCoins();
	@Override
	protected void bonusGiven() {
		if (PlayGame.getI().getSurvival()) {
			bc.bonusGiven();
		} else
			PlayGame.getPlayerShip().addArmor(500);
	}

	@Override
	protected Bitmap getBaseImage() {
		return PlayGame.getI().getSurvival() ? bc.getBaseImage() : 
			getBitmap(R.drawable.bon_repair);
	}
}
