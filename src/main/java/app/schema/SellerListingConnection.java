/*
 * Holds the GraphQL object type "SellerListingConnection" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SellerListingConnection {
  public static final ObjectType type = new ObjectType("SellerListingConnection", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
