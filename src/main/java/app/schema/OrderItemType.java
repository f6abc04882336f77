/*
 * Holds the GraphQL object type named "OrderItem" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OrderItemType {
  public static final ObjectType type = new ObjectType("OrderItem", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
