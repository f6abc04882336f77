package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SponsorModalTextElement {
  /**
   * Only the name string differs from other types built with CollectionsKt.emptyList().
   */
  public static final ObjectType type = new ObjectType("SponsorModalTextElement", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
