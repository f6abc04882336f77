/*
 * The reverse of IndexComparator: the two arguments are swapped before the map lookup, so the
 * mapped Integers are compared in the opposite order. The map is read on every call.
 */
package app.lazy;

import app.ui.text.CommonUtils;

import java.util.Comparator;
import java.util.Map;

public final class IndexComparatorReversed<T> implements Comparator {

    public IndexComparatorReversed(Map map) {
        this.indexMap = map;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return CommonUtils.compareNullable((Integer) this.indexMap.get(((ConversationMessagesState) t2).key), (Integer) this.indexMap.get(((ConversationMessagesState) t).key));
    }

    public final Map indexMap;
}
