/*
 * Holds the GraphQL object type named "OfferFormValidation" as one static ObjectType with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class OfferFormValidationType {
  public static final ObjectType type = new ObjectType("OfferFormValidation", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
