/*
 * Holds the PhotoCropOptions ObjectType, created once when the class initializes, with both lists
 * empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class PhotoCropOptions {
  public static final ObjectType type = new ObjectType("PhotoCropOptions", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
