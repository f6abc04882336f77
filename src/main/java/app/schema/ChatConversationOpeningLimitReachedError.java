package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationOpeningLimitReachedError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // ChatError is initialized first, because ChatError.type is read here.
    new ObjectType("ChatConversationOpeningLimitReachedError", CollectionsKt.emptyList(), CollectionsKt.listOf(ChatError.type));
  }
}
