package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationListItemEdge {
  /**
   * Static final, so every reader sees this one ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("ChatConversationListItemEdge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
