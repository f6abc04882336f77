/*
 * Computes a per-key result for an EventStore. Given a string key, it checks the store is
 * initialized. When appConfigs holds an entry whose t() is nonzero, it applies that entry, or
 * loads a config if none is present, and returns the key's value from a snapshot of the store's
 * filterCache. In every other case it returns null. The constructor passes 20 to the superclass.
 */
package analytics;

import android.text.TextUtils;

import java.util.LinkedHashMap;

public final class EventStoreCache extends v.f_2 {
    public final EventStore owner;

    public EventStoreCache(EventStore eventStore) {
        super(20);
        this.owner = eventStore;
    }

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        y5.n_2.e(str);
        this.owner.checkInitialized();
        y5.n_2.e(str);
        boolean isEmpty = TextUtils.isEmpty(str);
        boolean hasConfig = false;
        com.google.android.gms.internal.measurement.T_2 result = null;
        // An empty key, a missing entry or a t() of zero leaves hasConfig false, so null is
        // returned.
        if (!isEmpty) {
            com.google.android.gms.internal.measurement.i1_2 config = (com.google.android.gms.internal.measurement.i1_2) this.owner.appConfigs.getOrDefault(str, null);
            if (config != null && config.t() != 0) {
                hasConfig = true;
            }
        }
        if (hasConfig) {
            // Applies the stored entry when it is still present and non-null, otherwise loads the
            // config for the key.
            if (this.owner.appConfigs.containsKey(str) && this.owner.appConfigs.getOrDefault(str, null) != null) {
                this.owner.applyConfig(str, (com.google.android.gms.internal.measurement.i1_2) this.owner.appConfigs.getOrDefault(str, null));
            } else {
                this.owner.loadConfig(str);
            }
            v.f_2 cache = this.owner.filterCache;
            LinkedHashMap linkedHashMap;
            // Copies the map under the cache's monitor so the read does not interleave with code
            // synchronizing on the same object; the lookup then runs on the copy.
            synchronized (cache) {
                linkedHashMap = new LinkedHashMap(cache.a);
            }
            result = (com.google.android.gms.internal.measurement.T_2) linkedHashMap.get(str);
        }
        return result;
    }
}
