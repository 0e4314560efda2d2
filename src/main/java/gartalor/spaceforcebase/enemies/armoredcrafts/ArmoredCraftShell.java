/*
 * Armored craft variant that only passes its AI and the ShellGunMountMini class to the shared
 * ArmoredCraft constructor.
 */
package gartalor.spaceforcebase.enemies.armoredcrafts;

import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

public class ArmoredCraftShell extends ArmoredCraft {
    public ArmoredCraftShell(EnemyAI<EnemyShip> ai) {
        super(ai, ShellGunMountMini.class);
    }
}
