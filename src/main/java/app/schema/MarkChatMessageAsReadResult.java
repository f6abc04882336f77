/*
 * Holds the GraphQL object type "MarkChatMessageAsReadResult" as one static ObjectType created
 * when the class loads.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class MarkChatMessageAsReadResult {
  public static final ObjectType type = new ObjectType("MarkChatMessageAsReadResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
