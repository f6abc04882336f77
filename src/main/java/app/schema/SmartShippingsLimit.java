package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SmartShippingsLimit {
  /**
   * Only the name string differs from the sibling CollectionsKt.emptyList() types.
   */
  public static final ObjectType type = new ObjectType("SmartShippingsLimit", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
