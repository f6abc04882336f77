/*
 * Holds the GraphQL object type "ValidateOfferFormResult" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ValidateOfferFormResult {
  public static final ObjectType type = new ObjectType("ValidateOfferFormResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
