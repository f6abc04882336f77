package app.schema;

import com.apollographql.apollo3.api.InterfaceType;
import kotlin.collections.CollectionsKt;


public final class ParameterInterface {
  /**
   * Takes only a name, unlike the ObjectType types built with CollectionsKt.emptyList().
   */
  public static final InterfaceType type = new InterfaceType.Builder("ParameterInterface").build();
}
