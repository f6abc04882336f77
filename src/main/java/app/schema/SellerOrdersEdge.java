/*
 * Holds the GraphQL object type "SellerOrdersEdge" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SellerOrdersEdge {
  public static final ObjectType type = new ObjectType("SellerOrdersEdge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
