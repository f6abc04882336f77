/*
 * Holds the GraphQL object type named "PhraseSuggestion" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class PhraseSuggestionType {
  public static final ObjectType type = new ObjectType("PhraseSuggestion", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
