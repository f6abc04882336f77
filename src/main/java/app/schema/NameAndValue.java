package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class NameAndValue {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on first read of index, from OfferDetails or FormsOfSaleDescriptionV2.
    new ObjectType("NameAndValue", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
