package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class NegotiationsMetadata {
  /**
   * Static final, so every reader gets this one ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("NegotiationsMetadata", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
