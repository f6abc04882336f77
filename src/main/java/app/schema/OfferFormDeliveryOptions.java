/*
 * Holds the OfferFormDeliveryOptions ObjectType, constructed once during class initialization with
 * both lists left empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class OfferFormDeliveryOptions {
  public static final ObjectType type = new ObjectType("OfferFormDeliveryOptions", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
