/*
 * Minimal contract for anything that can hand out an iterator over its elements.
 */
package app.traversal;

import java.util.Iterator;

public interface Traversable<T> {
    Iterator<T> iterator();
}
