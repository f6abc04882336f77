package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class AdBannerFinalElement {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    new ObjectType("AdBannerFinalElement", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
