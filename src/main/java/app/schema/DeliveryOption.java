/*
 * Holds the GraphQL object type "DeliveryOption" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DeliveryOption {
  public static final ObjectType type = new ObjectType("DeliveryOption", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
