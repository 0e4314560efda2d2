/*
 * Coin pickup worth 1000 coins with its own image, reusing the parent's award path.
 */
package gartalor.spaceforcebase.boni;

import android.graphics.Bitmap;

import gartalor.spaceforcebase.R;

public class BonusCoins2 extends BonusCoins{
	@Override
	public int getCoinsToGive() {
		return 1000;
	}
	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.bon_coins2);
	}

}
