package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SavedParameterValueText {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Executes once, on first read of index; the ObjectType is not kept.
    new ObjectType("SavedParameterValueText", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
