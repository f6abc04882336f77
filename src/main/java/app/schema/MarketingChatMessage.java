package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class MarketingChatMessage {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Reading descriptor initializes ChatMessageInterface before this ObjectType is built.
    new ObjectType("MarketingChatMessage", CollectionsKt.emptyList(), CollectionsKt.listOf(ChatMessageInterface.descriptor));
  }
}
