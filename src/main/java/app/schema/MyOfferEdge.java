package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class MyOfferEdge {
  /**
   * Static final, so every reader gets this same ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("MyOfferEdge", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
