/*
 * Holds the GraphQL object type "BuyNowOffer" as one static ObjectType built with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class BuyNowOffer {
  public static final ObjectType type = new ObjectType("BuyNowOffer", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
