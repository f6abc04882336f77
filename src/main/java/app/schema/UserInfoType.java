/*
 * Holds the GraphQL object type named "UserInfo" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class UserInfoType {
  public static final ObjectType type = new ObjectType("UserInfo", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
