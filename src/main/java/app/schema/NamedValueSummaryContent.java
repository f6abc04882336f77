/*
 * Holds the GraphQL object type "NamedValueSummaryContent" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class NamedValueSummaryContent {
  public static final ObjectType type = new ObjectType("NamedValueSummaryContent", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
