/*
 * Holds the GraphQL object type named "OfferCondition" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OfferConditionType {
  public static final ObjectType type = new ObjectType("OfferCondition", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
