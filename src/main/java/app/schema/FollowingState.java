package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class FollowingState {
  /**
   * Static final, so this ObjectType is built once and shared.
   */
  public static final ObjectType type = new ObjectType("FollowingState", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
