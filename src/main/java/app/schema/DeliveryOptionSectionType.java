/*
 * Holds the GraphQL object type named "DeliveryOptionSection" as one static ObjectType with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DeliveryOptionSectionType {
  public static final ObjectType type = new ObjectType("DeliveryOptionSection", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
