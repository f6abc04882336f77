/*
 * Holds the GraphQL object type named "DeliveryOptionsData" as one static ObjectType with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DeliveryOptionsDataType {
  public static final ObjectType type = new ObjectType("DeliveryOptionsData", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
