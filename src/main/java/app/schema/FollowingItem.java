/*
 * Holds the FollowingItem ObjectType; reading Node.type and Identifiable.type first initializes
 * those classes, whose InterfaceTypes it implements.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class FollowingItem {
  public static final ObjectType type = new ObjectType("FollowingItem", CollectionsKt.emptyList(), CollectionsKt.listOf(new InterfaceType[]{Node.type, Identifiable.type}));
}
