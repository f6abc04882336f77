package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ParcelTypeGroup {
  /**
   * Static final, so this ObjectType is built once and reused.
   */
  public static final ObjectType type = new ObjectType("ParcelTypeGroup", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
