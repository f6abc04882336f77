/*
 * Holds the FollowingItemConnection ObjectType, built once at class initialization with no
 * interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class FollowingItemConnection {
  public static final ObjectType type = new ObjectType("FollowingItemConnection", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
