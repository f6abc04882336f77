/*
 * Holds the PriceMetadata ObjectType, constructed once at class initialization with both lists
 * empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class PriceMetadata {
  public static final ObjectType type = new ObjectType("PriceMetadata", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
