/*
 * Holds the OfferBadge ObjectType, built once at initialization with empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class OfferBadge {
  public static final ObjectType type = new ObjectType("OfferBadge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
