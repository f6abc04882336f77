/*
 * Holds the GraphQL object type named "OfferFormError" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OfferFormErrorAdapter {
  public static final ObjectType type = new ObjectType("OfferFormError", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
