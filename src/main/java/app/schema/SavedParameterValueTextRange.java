package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SavedParameterValueTextRange {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The ObjectType is not stored; reading index is what triggers this block.
    new ObjectType("SavedParameterValueTextRange", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
