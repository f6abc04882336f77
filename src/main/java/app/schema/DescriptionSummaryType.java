/*
 * Holds the GraphQL object type named "DescriptionSummary" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DescriptionSummaryType {
  public static final ObjectType type = new ObjectType("DescriptionSummary", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
