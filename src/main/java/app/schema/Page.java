/*
 * Holds the GraphQL object type named "Page" as one static ObjectType with two empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class Page {
  public static final ObjectType type = new ObjectType("Page", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
