package app.schema;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class MyOffer {
  /**
   * Reading Node.type and Identifiable.type initializes both classes before MyOffer's ObjectType.
   */
  public static final ObjectType type = new ObjectType("MyOffer", CollectionsKt.emptyList(), CollectionsKt.listOf(new InterfaceType[]{Node.type, Identifiable.type}));
}
