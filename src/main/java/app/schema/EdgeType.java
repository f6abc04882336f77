/*
 * Holds the GraphQL object type named "Edge" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class EdgeType {
  public static final ObjectType type = new ObjectType("Edge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
