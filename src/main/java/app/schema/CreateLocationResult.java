/*
 * Holds the GraphQL object type "CreateLocationResult" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class CreateLocationResult {
  public static final ObjectType type = new ObjectType("CreateLocationResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
