/*
 * Adapts a Traversable to Iterable, and so to for-each loops and Kotlin collection functions, by
 * delegating iterator() to the wrapped source on every call.
 */
package app.traversal;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class TraversableWrapper implements KMappedMarker, Iterable<Object> {
    public final Traversable source;

    public TraversableWrapper(Traversable source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
