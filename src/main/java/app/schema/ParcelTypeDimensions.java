package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ParcelTypeDimensions {
  /**
   * Only the name string differs from the sibling CollectionsKt.emptyList() types.
   */
  public static final ObjectType type = new ObjectType("ParcelTypeDimensions", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
