/*
 * Holds the GraphQL object type named "OfferItem" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OfferItemType {
  public static final ObjectType type = new ObjectType("OfferItem", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
