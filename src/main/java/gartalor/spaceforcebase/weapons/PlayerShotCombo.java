/*
 * A shot that weaves around the angle 3π/2 and damages every enemy it touches, hitting the same
 * enemy again only after a short cooldown. Its size and damage come from the combo level and
 * colour read when it is built, and both grow while the player ship carries a photo reactor mount.
 * A static toggle flips on each construction, so consecutive shots start weaving in opposite
 * directions. Each hit also spawns a combo blast and is counted in burns.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.playermount.PlayerMountPhotoReactor;

public class PlayerShotCombo extends PlayerShot {
    public static float TIME_TO_BURN = 0.1f;

    public PlayerShotCombo(float x, float y, float angle) {
        super(x, y, angle, null);
        // Field initializers run before this line, so this shot keeps the old toggle value in
        // angleGrows and the next shot gets the opposite one.
        nowGrow = !nowGrow;
    }

    private static boolean nowGrow = true;
    private Map<GameCharacter, Float> burnMap = new HashMap<>();
    private int burns = 0;
    boolean angleGrows = nowGrow;
    float maxDev = (float) (Math.PI / 8);
    private float angleSpeed = maxDev * 4;

    private int level = PlayGame.getI().getComboLevel();
    private int color = PlayGame.getI().getComboColor();

    @Override
    public void collidedWith(GameCharacter c) {
        // The first contact always hits; after that the enemy's entry starts at 0.1 and must count
        // down below zero in act before it can be hit again.
        if (!burnMap.containsKey(c) || burnMap.get(c) < 0) {
            burnMap.put(c, TIME_TO_BURN);
            burns++;
            ((EnemyShip) c).reduceArmor(getDamage());
            Blast.createCombo(x, y, 0, 0, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Paint p = Utils.getPaint(color);
        p.setAlpha(155);
        canvas.drawCircle(getDrawX(), getDrawY(), getDrawWidth() / 2, p);
        p.setAlpha(255);
        canvas.drawCircle(getDrawX(), getDrawY(), getDrawWidth() / 4, p);
    }

    @Override
    public int getDrawWidth() {
        return (int) (getWidth() * PlayGame.viewMultiplier);
    }

    @Override
    public int getWidth() {
        // Example: at level 3 the width is 44 with the reactor and 28 without; the height uses the
        // same value.
        return PlayGame.getPlayerShip().getMountOfType(PlayerMountPhotoReactor.class) != null ? level + 41 : level + 25;
    }

    @Override
    public int getHeight() {
        return getWidth();
    }

    private int getDamage() {
        // Example: at level 3 the damage is 570 with the reactor and 430 without.
        return PlayGame.getPlayerShip().getMountOfType(PlayerMountPhotoReactor.class) != null ? level * 70 + 360 : level * 60 + 250;
    }

    @Override
    public void act(float timePassed) {
        flyByAngle(250, timePassed);
        if (PlayGame.outOfBounds(getX(), getY(), 100, 100)) {
            removeSelf();
        }
        // Cooldowns tick down here; entries are never removed, so enemies already cooled down keep
        // going further negative.
        for (Map.Entry<GameCharacter, Float> entry : burnMap.entrySet()) {
            entry.setValue(entry.getValue() - timePassed);
        }
        if (angleGrows) {
            angle += (angleSpeed * timePassed);
        } else {
            angle -= (angleSpeed * timePassed);
        }
        // The angle swings at π/2 per unit of time (4 × π/8), and the direction flips whenever it
        // strays more than π/8 from 3π/2.
        if (Math.abs(angle - (float) (3 * Math.PI / 2)) > maxDev) {
            angleGrows = !angleGrows;
        }
    }

    public int getBurns() {
        return burns;
    }

}
