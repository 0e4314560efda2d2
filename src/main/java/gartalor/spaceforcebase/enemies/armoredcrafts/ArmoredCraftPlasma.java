/*
 * Armored craft variant that only passes its AI and the PlasmaMount class to the shared
 * ArmoredCraft constructor.
 */
package gartalor.spaceforcebase.enemies.armoredcrafts;

import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;

public class ArmoredCraftPlasma extends ArmoredCraft {
    public ArmoredCraftPlasma(EnemyAI<EnemyShip> ai) {
        super(ai, PlasmaMount.class);
    }
}
