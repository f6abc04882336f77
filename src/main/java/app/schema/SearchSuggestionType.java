/*
 * Holds the GraphQL object type named "SearchSuggestion" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SearchSuggestionType {
  public static final ObjectType type = new ObjectType("SearchSuggestion", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
