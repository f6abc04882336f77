/*
 * Orders chat conversation items by their pinned value in descending order, because it compares
 * the second item's value against the first's.
 */
package chat.conversations;

import chat.conversations.model.ChatConversationListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OfferRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object arg1, Object arg2) {
        return ComparisonsKt.compareValues(((ChatConversationListItem) arg2).pinned, ((ChatConversationListItem) arg1).pinned);
    }
}
