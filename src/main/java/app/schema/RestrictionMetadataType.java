/*
 * Holds the GraphQL object type named "RestrictionMetadata" as one static ObjectType with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class RestrictionMetadataType {
  public static final ObjectType type = new ObjectType("RestrictionMetadata", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
