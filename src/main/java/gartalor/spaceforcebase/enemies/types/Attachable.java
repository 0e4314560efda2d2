/*
 * Declares a callback that receives the EnemyShip doing the attaching.
 */
package gartalor.spaceforcebase.enemies.types;

import gartalor.spaceforcebase.enemies.EnemyShip;

public interface Attachable {
	void attach(EnemyShip by);
}
