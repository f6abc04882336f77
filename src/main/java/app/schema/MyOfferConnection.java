package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class MyOfferConnection {
  /**
   * Only the name string sets this apart from the other CollectionsKt.emptyList() types.
   */
  public static final ObjectType type = new ObjectType("MyOfferConnection", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
