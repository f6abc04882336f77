/*
 * Holds the GraphQL object type named "DescriptionsMetadata" as one static ObjectType with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DescriptionsMetadataType {
  public static final ObjectType type = new ObjectType("DescriptionsMetadata", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
