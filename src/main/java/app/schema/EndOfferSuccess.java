package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class EndOfferSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on the first read of index; the ObjectType is not stored.
    new ObjectType("EndOfferSuccess", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
