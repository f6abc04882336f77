/*
 * Holds the GraphQL object type "BuyingIntentBuyNowRequest" as one static ObjectType created when
 * the class loads.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class BuyingIntentBuyNowRequest {
  public static final ObjectType type = new ObjectType("BuyingIntentBuyNowRequest", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
