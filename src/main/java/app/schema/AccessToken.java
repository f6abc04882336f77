package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class AccessToken {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on first read of index; the new ObjectType is dropped.
    new ObjectType("AccessToken", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
