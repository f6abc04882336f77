/*
 * Holds the GraphQL object type named "CategorySummary" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class CategorySummaryType {
  public static final ObjectType type = new ObjectType("CategorySummary", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
