package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class EndOfferUnavailable {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on the first read of index; nothing here keeps the ObjectType.
    new ObjectType("EndOfferUnavailable", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
