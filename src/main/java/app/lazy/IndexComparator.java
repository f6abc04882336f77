package app.lazy;

import app.ui.text.CommonUtils;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders ConversationMessagesState values by the Integer that the map holds for each one's key.
 * The result comes from CommonUtils.compareNullable, which also receives any missing keys as null.
 */
public final class IndexComparator<T> implements Comparator {

    public IndexComparator(Map map) {
        this.indexMap = map;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return CommonUtils.compareNullable((Integer) this.indexMap.get(((ConversationMessagesState) t).key), (Integer) this.indexMap.get(((ConversationMessagesState) t2).key));
    }

    public final Map indexMap;
}
