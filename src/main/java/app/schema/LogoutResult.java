/*
 * Holds the GraphQL object type "LogoutResult" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class LogoutResult {
  public static final ObjectType type = new ObjectType("LogoutResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
