/*
 * Holds the GraphQL object type named "PageInfo" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class PageInfoType {
  public static final ObjectType type = new ObjectType("PageInfo", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
