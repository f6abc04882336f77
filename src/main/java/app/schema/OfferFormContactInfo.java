package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class OfferFormContactInfo {
  /**
   * Static final, so every reader sees this same ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("OfferFormContactInfo", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
