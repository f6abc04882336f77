/*
 * Holds the GraphQL object type "SafetyConditionsDocument" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SafetyConditionsDocument {
  public static final ObjectType type = new ObjectType("SafetyConditionsDocument", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
