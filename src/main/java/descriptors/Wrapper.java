/*
 * Member that exposes the element type it wraps as an Element2.
 */
package descriptors;

public interface Wrapper extends Member2 {
    Element2 getWrappedType();
}
