/*
 * A shot that applies its weapon's hit to each new enemy it touches, then turns toward the nearest
 * enemy it has not yet hit. It keeps going until its bounce count runs out or no such enemy is
 * found. The set of enemies already hit both filters targets and speeds up the spin of the sprite.
 * The weapon type moves the shot, while the stored target steers its heading each frame.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.PointF;
import android.util.Pair;

import java.util.HashSet;
import java.util.Set;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class PlayerShotBounce extends PlayerShot {
    public PlayerShotBounce(float x, float y, float angle, ShootWeaponType weaponType, int remaining) {
        super(x, y, angle, weaponType);
        this.remaining=remaining;
    }
    /**
     * Filter for the closest-enemy search, so a bounce never picks an enemy this shot has already
     * struck.
     */
    private class NotYetBouncedVerifier implements Utils.CharVerifier {
        @Override
        public boolean isOk(GameCharacter c) {
            return !bounced.contains(c);
        }
    }
    float ROTATE_SPEED_BASE = (float)(Math.PI / 2);
    Set<GameCharacter> bounced = new HashSet<>();
    /**
     * Bounces left, lowered on each new hit; the shot is removed once it goes below zero, so a
     * start value of 2 allows three hits.
     */
    private int remaining;
    private EnemyShip target;

    @Override
    public void act(float timePassed) {
        weaponType.shotAct(timePassed, this);
        // Spin grows with each enemy hit. With none hit it turns by 2 × π/2 per unit of
        // timePassed.
        drawAngle += ROTATE_SPEED_BASE * (bounced.size() + 2) * timePassed;
        // Eases the heading toward the target by at most 0.35 times timePassed per frame, and
        // stops steering once the target is leaving.
        if(target != null && !target.leaving()){
            float wantedAngle=Utils.angleTo(getCenter(), target.getCenter());
            setAngle(Utils.approachAngle(getAngle(), wantedAngle, getRotateSpeed() * timePassed));
        }
    }

    private float getRotateSpeed(){
        return  0.35f;
    }

    @Override
    public void collidedWith(GameCharacter c) {
        // Set.add returns false for an enemy already hit, so repeated collisions with it do
        // nothing.
        if(bounced.add(c)){
            weaponType.hit(this, (EnemyShip)c);
            remaining--;
            if (remaining < 0) {
                removeSelf();
            } else {
                // The search point is 400 above the player ship, not the shot's own position.
                Pair<GameCharacter, PointF> pair=Utils.getClosestOfType(GameCharacter.ENEMY, PlayGame.getPlayerShip().getX(), PlayGame.getPlayerShip().getY() - 400, 300, new NotYetBouncedVerifier());
                target=(EnemyShip)pair.first;
                if(target==null) {
                    removeSelf();
                }else{
                    setAngle(Utils.fixAngle(angleTo(target)));
                }
            }
        }
    }

}
