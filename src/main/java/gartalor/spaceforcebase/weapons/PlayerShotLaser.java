/*
 * A shot that can hit the same enemy repeatedly, at most once per 0.1 time units, and counts its
 * hits. collidedWith starts a cooldown for each enemy, and act counts them all down. A hit is
 * allowed when the enemy has no entry or its entry has gone below zero.
 */
package gartalor.spaceforcebase.weapons;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameCharacter;
import gartalor.spaceforcebase.enemies.EnemyShip;

public class PlayerShotLaser extends PlayerShot {
    public PlayerShotLaser(float x, float y, float angle, ShootWeaponType weaponType) {
        super(x, y, angle, weaponType);
    }

    public static float TIME_TO_BURN = 0.1f;
    private Map<GameCharacter, Float> burnMap = new HashMap<>();
    private int burns = 0;

    @Override
    public void collidedWith(GameCharacter c) {
        if (!burnMap.containsKey(c) || burnMap.get(c) < 0) {
            burnMap.put(c, TIME_TO_BURN);
            burns++;
            weaponType.hit(this, (EnemyShip) c);
        }
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        for (Map.Entry<GameCharacter, Float> entry : burnMap.entrySet()) {
            entry.setValue(entry.getValue() - timePassed);
        }
    }

    public int getBurns() {
        return burns;
    }
}
