/*
 * Holds the GraphQL object type named "Category" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class CategoryType {
  public static final ObjectType type = new ObjectType("Category", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
