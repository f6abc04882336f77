package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SmartSetLanralixSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on first read of index; the ObjectType is not kept here.
    new ObjectType("SmartSetLanralixSuccess", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
