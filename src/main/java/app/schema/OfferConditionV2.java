/*
 * Holds the OfferConditionV2 ObjectType, created once when the class initializes, with no
 * interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class OfferConditionV2 {
  public static final ObjectType type = new ObjectType("OfferConditionV2", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
