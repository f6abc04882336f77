package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class PublicationPackageSummaryDetails {
  // Not a constant, so reading it initializes this class.
  public static final int tag;

  static {
    tag = 0;
    new ObjectType("PublicationPackageSummaryDetails", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
