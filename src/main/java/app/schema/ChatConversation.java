/*
 * Holds the GraphQL object type "ChatConversation" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ChatConversation {
  public static final ObjectType type = new ObjectType("ChatConversation", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
