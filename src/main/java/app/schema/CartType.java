/*
 * Holds the GraphQL object type named "Cart" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class CartType {
  public static final ObjectType type = new ObjectType("Cart", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
