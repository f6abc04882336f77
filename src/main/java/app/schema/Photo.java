package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class Photo {
  /**
   * Only the name string differs from the other CollectionsKt.emptyList() types here.
   */
  public static final ObjectType type = new ObjectType("Photo", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
