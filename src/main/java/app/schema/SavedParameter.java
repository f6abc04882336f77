package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SavedParameter {
  /**
   * Only the name string differs from its siblings built with CollectionsKt.emptyList().
   */
  public static final ObjectType type = new ObjectType("SavedParameter", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
