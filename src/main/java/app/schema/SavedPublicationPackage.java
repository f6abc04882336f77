/*
 * Holds the SavedPublicationPackage ObjectType, built once at class initialization with empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class SavedPublicationPackage {
  public static final ObjectType type = new ObjectType("SavedPublicationPackage", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
