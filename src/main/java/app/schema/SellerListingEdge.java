/*
 * Holds the GraphQL object type "SellerListingEdge" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SellerListingEdge {
  public static final ObjectType type = new ObjectType("SellerListingEdge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
