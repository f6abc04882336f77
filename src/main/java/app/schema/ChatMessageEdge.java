package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatMessageEdge {
  /**
   * Only the name string differs from the sibling CollectionsKt.emptyList() types.
   */
  public static final ObjectType type = new ObjectType("ChatMessageEdge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
