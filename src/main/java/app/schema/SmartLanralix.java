/*
 * Holds the SmartLanralix ObjectType, created once at class initialization with both lists empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SmartLanralix {
  public static final ObjectType type = new ObjectType("SmartLanralix", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
