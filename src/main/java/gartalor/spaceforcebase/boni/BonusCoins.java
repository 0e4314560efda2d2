/*
 * Coin pickup that, when collected, adds getCoinsToGive coins to the running game (500 here).
 * Subclasses change only the amount and the image.
 */
package gartalor.spaceforcebase.boni;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;

public class BonusCoins extends BonusBox{

	@Override
	protected final void bonusGiven() {	
		PlayGame.getI().addCoins(getCoinsToGive(), null);
	}

	public int getCoinsToGive() {
		return 500;
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.bon_coins);
	}

}
