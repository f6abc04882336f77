package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ParcelType {
  /**
   * Built once when the class initializes, using the shared CollectionsKt.emptyList() argument.
   */
  public static final ObjectType type = new ObjectType("ParcelType", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
