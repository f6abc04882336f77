/*
 * Holds the GraphQL object type "ChatConversationAction" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ChatConversationAction {
  public static final ObjectType type = new ObjectType("ChatConversationAction", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
