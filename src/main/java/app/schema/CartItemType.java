/*
 * Holds the GraphQL object type named "CartItem" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class CartItemType {
  public static final ObjectType type = new ObjectType("CartItem", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
