/*
 * Holds the GraphQL object type named "ListingItemV2" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ListingItemV2Type {
  public static final ObjectType type = new ObjectType("ListingItemV2", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
