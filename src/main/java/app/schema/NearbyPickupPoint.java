package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class NearbyPickupPoint {
  /**
   * Static final, so the same ObjectType is seen by every caller.
   */
  public static final ObjectType type = new ObjectType("NearbyPickupPoint", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
