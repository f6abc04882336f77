/*
 * Member that reports nullability and exposes an inner element type.
 */
package descriptors;

public interface Nullable extends Member2 {
    boolean isNullable();

    Element2 getInnerType();
}
