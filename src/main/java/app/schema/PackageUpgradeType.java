/*
 * Holds the GraphQL object type named "PackageUpgrade" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class PackageUpgradeType {
  public static final ObjectType type = new ObjectType("PackageUpgrade", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
