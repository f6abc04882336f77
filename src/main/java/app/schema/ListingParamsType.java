/*
 * Holds the GraphQL object type named "ListingParams" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ListingParamsType {
  public static final ObjectType type = new ObjectType("ListingParams", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
