/*
 * Wraps the linked list of LinkedIterableMap with a HashMap from key to node, so findEntry is a
 * hash lookup instead of a walk from head. putIfAbsent appends at the tail and records the new
 * node in the index, and remove unlinks through the superclass before dropping the index entry.
 */
package collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class HashIndexedMap<K, V> extends LinkedIterableMap<K, V> {
    public final HashMap<K, LinkedIterableMap.Node<K, V>> index = new HashMap<>();

    @Override
    public final
    LinkedIterableMap.Node<K, V> findEntry(K key) {
        return index.get(key);
    }

    @Override
    public final
    V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }
        Node<K, V> res = new Node<>(key, v);
        size++;
        if (tail == null) {
            head = res;
            tail = res;
        } else {
            tail.next = res;
            res.prev = tail;
            tail = res;
        }
        index.put(key, res);
        return null;
    }

    @Nullable
    @Override
    public final V remove(@NonNull K key) {
        // The superclass remove finds the node through findEntry, which reads the index, so the
        // index entry must still be present at this point.
        V value = super.remove(key);
        index.remove(key);
        return value;
    }

}
