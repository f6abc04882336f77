/*
 * Holds the GraphQL object type named "WelcomeScreenData" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class WelcomeScreenDataType {
  public static final ObjectType type = new ObjectType("WelcomeScreenData", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
