/*
 * Draws the base bitmap stretched into a rectangle of the draw size, centred on the draw position,
 * without rotating it.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Canvas;
import android.graphics.Rect;

public class PlayerShotPlasma extends PlayerShot{
    public PlayerShotPlasma(float x, float y, float angle, ShootWeaponType weaponType) {
        super(x, y, angle, weaponType);
    }
    @Override
    public void draw(Canvas g) {
        int left = (int)(getDrawX() - getDrawWidth()/2);
        int top = (int)(getDrawY() - getDrawHeight()/2);
        g.drawBitmap(getBaseImage(), null, new Rect(left, top, left + getDrawWidth(), top + getDrawHeight()), null);
    }
}
