package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class OfferFormCoinsPromo {
  /**
   * Static final, so every reader shares this one ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("OfferFormCoinsPromo", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
