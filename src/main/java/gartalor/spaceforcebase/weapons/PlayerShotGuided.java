/*
 * A shot that picks, when built, the enemy nearest a point 400 above the player ship and keeps
 * turning toward it as it flies. The weapon type handles movement. The target is chosen only once,
 * so if none was found, or it starts leaving, the shot holds its current heading.
 */
package gartalor.spaceforcebase.weapons;

import android.graphics.PointF;
import android.util.Pair;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.weaponupgrades.UpgradeWeaponType;

public class PlayerShotGuided extends PlayerShot {
    public PlayerShotGuided(float x, float y, float angle, ShootWeaponType weaponType) {
        super(x, y, angle, weaponType);
        Pair<GameCharacter, PointF> pair = Utils.getClosestOfType(GameCharacter.ENEMY, PlayGame.getPlayerShip().getX(), PlayGame.getPlayerShip().getY() - 400, 2000);
        target = (EnemyShip) pair.first;
    }

    private EnemyShip target;

    @Override
    public void act(float timePassed) {
        weaponType.shotAct(timePassed, this);
        if (target != null && !target.leaving()) {
            float wantedAngle = Utils.angleTo(getCenter(), target.getCenter());
            setAngle(Utils.approachAngle(getAngle(), wantedAngle, getRotateSpeed() * timePassed));
        }
    }

    private float getRotateSpeed() {
        // The turn rate grows with the upgrade: level 2 gives 0.25 + 0.8 = 1.05 per unit of
        // timePassed.
        return 0.25f + 0.4f * UpgradeWeaponType.guidedRotate.getLevel();
    }

}
