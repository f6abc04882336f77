/*
 * A Traversable that can also hand out a nested Traversable for a given index.
 */
package app.traversal;

public interface IndexedTraversable<T> extends Traversable<T> {
    Traversable<T> iterableAt(int i);
}
