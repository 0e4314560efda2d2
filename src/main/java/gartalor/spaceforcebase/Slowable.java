/*
 * Declares no methods, so implementers only gain this type.
 */
package gartalor.spaceforcebase;

public interface Slowable {

}
