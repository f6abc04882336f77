/*
 * Holds the GraphQL object type "LocationSuggestion" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class LocationSuggestion {
  public static final ObjectType type = new ObjectType("LocationSuggestion", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
