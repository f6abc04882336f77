package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class ParametersSummaryContent {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    new ObjectType("ParametersSummaryContent", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
