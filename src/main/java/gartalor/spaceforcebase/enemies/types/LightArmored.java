/*
 * Marker interface with no methods; types opt in by implementing it.
 */
package gartalor.spaceforcebase.enemies.types;

public interface LightArmored {
	
}
