/*
 * Declares one method with no arguments and no result, startComing, for types to implement.
 */
package gartalor.spaceforcebase.enemies.boss;

public interface CanComeAndGo {
	void startComing();
}
