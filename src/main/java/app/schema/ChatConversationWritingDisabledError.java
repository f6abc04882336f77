package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationWritingDisabledError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Reading ChatError.type initializes ChatError before this block continues.
    new ObjectType("ChatConversationWritingDisabledError", CollectionsKt.emptyList(), CollectionsKt.listOf(ChatError.type));
  }
}
