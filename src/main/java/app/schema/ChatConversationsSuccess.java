package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationsSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Executes once, on first read of index; the ObjectType is not stored.
    new ObjectType("ChatConversationsSuccess", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
