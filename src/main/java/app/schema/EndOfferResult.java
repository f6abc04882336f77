/*
 * Holds the GraphQL object type "EndOfferResult" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class EndOfferResult {
  public static final ObjectType type = new ObjectType("EndOfferResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
