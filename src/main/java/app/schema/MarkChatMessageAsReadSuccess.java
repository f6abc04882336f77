package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class MarkChatMessageAsReadSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The ObjectType is never kept; only running this block has an effect here.
    new ObjectType("MarkChatMessageAsReadSuccess", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
