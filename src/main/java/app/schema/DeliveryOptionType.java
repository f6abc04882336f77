/*
 * Holds the GraphQL object type named "DeliveryOption" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DeliveryOptionType {
  public static final ObjectType type = new ObjectType("DeliveryOption", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
