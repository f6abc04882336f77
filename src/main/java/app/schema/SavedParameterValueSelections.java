package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SavedParameterValueSelections {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The ObjectType is created and dropped; only the initializer running matters to readers of index.
    new ObjectType("SavedParameterValueSelections", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
