package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class AdBannerCarousel {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, from AdBanner or SellingData; the ObjectType is not stored.
    new ObjectType("AdBannerCarousel", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
