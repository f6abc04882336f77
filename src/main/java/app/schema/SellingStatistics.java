package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SellingStatistics {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The ObjectType is not kept; this block runs once, from SellingData's read.
    new ObjectType("SellingStatistics", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
