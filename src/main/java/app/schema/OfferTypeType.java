/*
 * Holds the GraphQL object type named "OfferType" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OfferTypeType {
  public static final ObjectType type = new ObjectType("OfferType", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
