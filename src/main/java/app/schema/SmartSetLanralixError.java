package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SmartSetLanralixError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on first read of index; the ObjectType is created but not stored.
    new ObjectType("SmartSetLanralixError", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
