package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class FollowingItemEdge {
  /**
   * Only the name string differs from sibling types built with CollectionsKt.emptyList().
   */
  public static final ObjectType type = new ObjectType("FollowingItemEdge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
