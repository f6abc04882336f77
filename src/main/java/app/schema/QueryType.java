/*
 * Holds the GraphQL query root type, named "Query", as one static ObjectType.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class QueryType {
  public static final ObjectType type = new ObjectType("Query", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
