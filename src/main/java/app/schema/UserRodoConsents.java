/*
 * Holds the GraphQL object type "UserRodoConsents" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class UserRodoConsents {
  public static final ObjectType type = new ObjectType("UserRodoConsents", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
