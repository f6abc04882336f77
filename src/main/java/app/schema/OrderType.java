/*
 * Holds the GraphQL object type named "Order" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OrderType {
  public static final ObjectType type = new ObjectType("Order", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
