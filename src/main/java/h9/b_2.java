package h9;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * dagger.internal.LazyClassKeyMap under the name the hand-written components use: a map keyed by
 * class whose entries are given by class name, so a class is only loaded when it is looked up.
 */
public final class b_2<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> map;

    public b_2(Map<String, V> map) {
        this.map = LazyClassKeyMap.of(map);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return map.entrySet();
    }
}
