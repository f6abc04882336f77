package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SmartSubscription {
  /**
   * Static final, so every caller sees this same ObjectType instance.
   */
  public static final ObjectType type = new ObjectType("SmartSubscription", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
