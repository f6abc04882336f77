/*
 * Holds the GraphQL object type "SellerOrdersConnection" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SellerOrdersConnection {
  public static final ObjectType type = new ObjectType("SellerOrdersConnection", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
