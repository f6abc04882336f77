/*
 * Holds the GraphQL object type named "SuggestionCategory" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SuggestionCategoryType {
  public static final ObjectType type = new ObjectType("SuggestionCategory", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
