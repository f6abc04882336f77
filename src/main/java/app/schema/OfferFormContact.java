/*
 * Holds the OfferFormContact ObjectType, a single instance built at class initialization with
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class OfferFormContact {
  public static final ObjectType type = new ObjectType("OfferFormContact", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
