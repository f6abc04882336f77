/*
 * Holds the GraphQL object type named "UserSmartStatus" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class UserSmartStatusType {
  public static final ObjectType type = new ObjectType("UserSmartStatus", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
