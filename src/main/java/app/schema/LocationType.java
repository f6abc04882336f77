/*
 * Holds the GraphQL object type named "Location" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class LocationType {
  public static final ObjectType type = new ObjectType("Location", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
