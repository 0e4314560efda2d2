/*
 * Pickup that carries one Effect. Collecting it hands that effect to the running game, and
 * getEffect exposes it to other code.
 */
package gartalor.spaceforcebase.boni;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;

public class BonusEffect extends BonusBox {
	private Effect effect;

	public BonusEffect(Effect effect) {
		super();
		this.effect = effect;
	}

	@Override
	protected void bonusGiven() {
		PlayGame.getI().addEffect(effect);
	}

	@Override
	public void draw(Canvas canvas){
		super.draw(canvas);
		// The effect's icon is drawn centred over the box image, so each box shows which effect it
		// grants.
		Utils.drawRotate(getDrawX() - effect.getBicon().getWidth() / 2, getDrawY()
				- effect.getBicon().getHeight() / 2, effect.getBicon()
				.getWidth(), effect.getBicon().getHeight(), 0.0, canvas, effect.getBicon());
	}

	@Override
	protected Bitmap getBaseImage() {
		return getBitmap(R.drawable.bon_box);
	}

	@Override
	public Effect getEffect() {
		return effect;
	}

}
