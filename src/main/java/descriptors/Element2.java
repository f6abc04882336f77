/*
 * Marker sub-interface of Container with no members of its own.
 */
package descriptors;

public interface Element2 extends Container {
}
