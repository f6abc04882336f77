package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationNotFoundError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Reading ChatError.type initializes ChatError before this ObjectType is built.
    new ObjectType("ChatConversationNotFoundError", CollectionsKt.emptyList(), CollectionsKt.listOf(ChatError.type));
  }
}
