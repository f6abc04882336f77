/*
 * Maps keys to values in a doubly linked list of Node kept in insertion order, with iterators that
 * stay valid when entries are removed mid-iteration. Each iterator() call registers a
 * ForwardIterator in a weak map, and remove() notifies every registered listener before unlinking
 * the node, so an iterator can move its cursor and end marker off it. findEntry scans from head
 * comparing keys with equals, so lookup is linear unless a subclass overrides it. equals, hashCode
 * and toString all walk the list through iterator().
 */
package collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Internal implementation of a doubly linked list that supports iteration while being modified.
 *
 */
public class LinkedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * First node in insertion order; head and tail are both null when the map is empty and both
     * non-null otherwise.
     */
    @Nullable
    public Node<K, V> head;

    @Nullable
    public Node<K, V> tail;

    // Live iterators, held weakly, that are told about removals.
    public final WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    /**
     * Counts linked nodes: raised only when putIfAbsent links a new node, lowered only when remove
     * finds the key.
     */
    public int size = 0;

    /**
     * Returns the first node whose key equals the argument, or null after walking past the tail;
     * an empty map returns null at once.
     */
    @Nullable
    public Node<K, V> findEntry(K key) {
        Node<K, V> head = this.head;
        while (head != null && !head.key.equals(key)) {
            head = head.next;
        }
        return head;
    }

    /**
     * If the specified key is not already in the map, adds it to the map and returns {@code null}.
     * <br>
     * If the specified key is already in the map, then it returns a previous mapped value.
     *
     * @param key The key of the value that we are proposing.
     * @param v   The value that we are proposing.
     * @return The previous value if the specified key was already in the map, otherwise {@code null}
     * when the specified key was not in the map.
     */
    @Nullable
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        // An existing mapping is kept and its value returned; the proposed value is discarded, not
        // stored.
        Node<K, V> entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }
        Node<K, V> res = new Node<>(key, v);
        size++;
        // The first node becomes both ends; later nodes are linked after the tail, which makes
        // iteration order insertion order.
        if (tail == null) {
            head = res;
            tail = res;
        } else {
            tail.next = res;
            res.prev = tail;
            tail = res;
        }
        return null;
    }


    /**
     * Removes the value mapped under the specified key.
     *
     * @param key The key of the value that should be removed.
     * @return The value that was previously mapped under the specified key or {@code null} if
     * the key was not in the map.
     */
    @Nullable
    public V remove(@NonNull K key) {
        final Node<K, V> entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        size--;
        // Listeners run before the links are changed, because their onRemoved reads the removed
        // node's prev and next to step off it.
        if (!iterators.isEmpty()){
        for (RemovalListener<K, V> iter : iterators.keySet()) {
            iter.onRemoved(entry);
        }
        }
        // Relinks the neighbours around the entry; for A<->B<->C, removing B sets A.next to C and
        // C.prev to A, and removing the only node leaves head and tail null.
        Node<K, V> prev = entry.prev;
        if (prev != null) {
            prev.next = entry.next;
        } else {
            head = entry.next;
        }

        Node<K, V> next = entry.next;
        if (next != null) {
            next.prev = entry.prev;
        } else {
            tail = entry.prev;
        }

        // Detaching the removed node stops it from pointing back into the list.
        entry.next = null;
        entry.prev = null;

        return entry.value;
    }


    /**
     * Key and value are fixed at construction, and only the links change; equals and hashCode use
     * the key and value alone, never the links.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;
        @NonNull
        public final V value;
        @Nullable
        public Node<K, V> next;
        @Nullable
        public Node<K, V> prev;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public final K getKey() {
            return key;
        }

        @NonNull
        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node) obj;

            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @NonNull
        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Callback that remove() invokes on each registered listener with the node being removed,
     * while that node's links are still intact.
     */
    public static abstract class RemovalListener<K, V> {
        public abstract void onRemoved(@NonNull LinkedIterableMap.Node<K, V> entry);
    }

    /**
     * Returns nodes from cursor through last inclusive, stepping with advance; retreat moves
     * against that direction and is used only to pull the end marker back.
     */
    public static abstract class BaseIterator<K, V> extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {

        public Node<K, V> last;

        public Node<K, V> cursor;

        public BaseIterator(Node<K, V> cursor, Node<K, V> last) {
            this.last = last;
            this.cursor = cursor;
        }

        @Override
        public final void onRemoved(@NonNull Node<K, V> entry) {
            // When the removed node is both the next to return and the end marker, nothing is left
            // to visit, so both are cleared and the later checks see nulls and do nothing.
            if (last == entry && entry == cursor) {
                cursor = null;
                last = null;
            }

            // Pulls the end marker one step back so it stays on a live node; iterating forward
            // over A, B, C with last at C, removing C leaves last at B.
            if (last == entry) {
                last = retreat(last);
            }

            // Moves the cursor past the removed node using its still-intact links; with cursor at
            // B and last at C, removing B moves the cursor to C.
            if (cursor == entry) {
                cursor = nextNode();
            }
        }

        /**
         * Yields null once the cursor has reached the end marker or the marker was cleared,
         * otherwise one step onward from the cursor.
         */
        private Node<K, V> nextNode() {
            if (cursor == last || last == null) {
                return null;
            }
            return advance(cursor);
        }

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            // Does not check hasNext; once exhausted this returns null instead of throwing.
            Node<K, V> result = cursor;
            this.cursor = nextNode();
            return result;
        }

        public abstract Node<K, V> retreat(Node<K, V> node);

        public abstract Node<K, V> advance(Node<K, V> node);
    }

    public static final class ForwardIterator<K, V> extends BaseIterator<K, V> {

        public ForwardIterator(Node<K, V> cursor, Node<K, V> last) {
            super(cursor, last);
        }

        @Override
        public final Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Swaps link directions relative to ForwardIterator, so it walks by prev links from cursor
     * toward last.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {

        public DescendingIterator(Node<K, V> cursor, Node<K, V> last) {
            super(cursor, last);
        }

        @Override
        public final Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Reads the live list of the enclosing map one node at a time, so it also reaches nodes
     * appended after it began; started means the next call returns head.
     */
    public final class WeakIterator extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        public boolean started = true;

        @Override
        public final void onRemoved(@NonNull Node<K, V> entry) {
            // On removal of the current node it steps back to the predecessor, so next() continues
            // with the removed node's old successor; if the removed node was head, started is set
            // again and iteration resumes at the new head.
            if (entry == current) {
                current = current.prev;
                started = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (started) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (started) {
                started = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedIterableMap)) {
            return false;
        }
        LinkedIterableMap map = (LinkedIterableMap) obj;
        // After sizes match, entries are compared pairwise in order, so the same mappings in a
        // different order are unequal.
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        // Sums each entry hash (key hash XOR value hash), so the result does not depend on order.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @NonNull
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator stops at the tail as it is now, so nodes appended later are not returned;
        // registering it lets remove() adjust it, and the weak key drops it once it is
        // unreachable.
        ForwardIterator<K, V> iterator = new ForwardIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    @NonNull
    @Override
    public final String toString() {
        // Produces text such as [a=1, b=2], or [] for an empty map.
        StringBuilder builder = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }

}
