/*
 * Named item that carries an untyped constant value as an Object.
 */
package descriptors;

public interface ConstantValue extends Named {
    Object getValue();
}
