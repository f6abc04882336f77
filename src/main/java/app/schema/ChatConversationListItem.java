/*
 * Holds the GraphQL object type "ChatConversationListItem" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ChatConversationListItem {
  public static final ObjectType type = new ObjectType("ChatConversationListItem", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
