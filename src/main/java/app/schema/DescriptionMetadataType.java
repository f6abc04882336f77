/*
 * Holds the GraphQL object type named "DescriptionMetadata" as one static ObjectType with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DescriptionMetadataType {
  public static final ObjectType type = new ObjectType("DescriptionMetadata", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
