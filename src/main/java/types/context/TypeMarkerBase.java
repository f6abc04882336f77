/*
 * Marker subtype of TypeNode with no members of its own; getTypeFromCapture takes it as input.
 */
package types.context;

public interface TypeMarkerBase extends TypeNode {
}
