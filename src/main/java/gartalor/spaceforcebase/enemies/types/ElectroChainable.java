/*
 * Declares a single no-argument callback, chained, for implementing types.
 */
package gartalor.spaceforcebase.enemies.types;

public interface ElectroChainable {
	void chained();
}
