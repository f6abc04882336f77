/*
 * A shared empty Traversable: iterating it yields nothing, and asking for the nested traversable
 * at any index returns the same empty instance, so nested lookups stay empty at every depth.
 */
package app.traversal;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptyTraversable implements Traversable, IndexedTraversable {
    public static final EmptyTraversable EMPTY;

    static {
        EmptyTraversable empty = new EmptyTraversable();
        EMPTY = empty;
    }

    /**
     * The index is never checked, so negative or large values also return EMPTY.
     */
    @Override
    public final Traversable iterableAt(int index) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
