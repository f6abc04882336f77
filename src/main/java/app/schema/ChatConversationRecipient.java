package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationRecipient {
  /**
   * Only the name string sets this apart from sibling CollectionsKt.emptyList() types.
   */
  public static final ObjectType type = new ObjectType("ChatConversationRecipient", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
