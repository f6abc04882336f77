/*
 * Holds the GraphQL object type "CallToAction" as one static ObjectType built with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class CallToAction {
  public static final ObjectType type = new ObjectType("CallToAction", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
