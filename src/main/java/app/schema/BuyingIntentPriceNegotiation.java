/*
 * Holds the GraphQL object type "BuyingIntentPriceNegotiation" as one static ObjectType created
 * when the class loads.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class BuyingIntentPriceNegotiation {
  public static final ObjectType type = new ObjectType("BuyingIntentPriceNegotiation", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
