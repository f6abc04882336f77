/*
 * Holds the SavedLocation ObjectType, a single instance built when the class initializes, with no
 * interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SavedLocation {
  public static final ObjectType type = new ObjectType("SavedLocation", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
