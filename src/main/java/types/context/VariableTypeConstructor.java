/*
 * Marker kind of TypeConstructorNode with no members; getFunctionType takes it as input.
 */
package types.context;

public interface VariableTypeConstructor extends TypeConstructorNode {
}
