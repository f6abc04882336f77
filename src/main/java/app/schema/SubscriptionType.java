/*
 * Holds the GraphQL subscription root type, named "Subscription", as one static ObjectType
 * instance.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class SubscriptionType {
  public static final ObjectType type = new ObjectType("Subscription", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
