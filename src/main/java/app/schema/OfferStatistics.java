/*
 * Holds the GraphQL object type "OfferStatistics" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OfferStatistics {
  public static final ObjectType type = new ObjectType("OfferStatistics", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
