package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class FeatureFlag {
  /**
   * Static final, so every reader shares this single ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("FeatureFlag", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
