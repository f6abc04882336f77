package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class AdBannerCard {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, from AdBanner or SellingData; the ObjectType is dropped.
    new ObjectType("AdBannerCard", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
