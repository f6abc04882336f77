package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SponsorModalText {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Executes once, on first read of index; the ObjectType is dropped.
    new ObjectType("SponsorModalText", CollectionsKt.emptyList(), CollectionsKt.emptyList());
  }
}
