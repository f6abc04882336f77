/*
 * Holds the GraphQL object type "ChatConversationList" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ChatConversationList {
  public static final ObjectType type = new ObjectType("ChatConversationList", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
