/*
 * Holds the GraphQL object type "ReportMessagesResult" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ReportMessagesResult {
  public static final ObjectType type = new ObjectType("ReportMessagesResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
