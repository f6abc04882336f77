package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class MyOffers {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on first read of index from SellingData; the ObjectType is dropped.
    new ObjectType("MyOffers", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
