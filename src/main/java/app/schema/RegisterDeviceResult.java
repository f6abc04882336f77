/*
 * Holds the GraphQL object type "RegisterDeviceResult" as one static ObjectType built with two
 * empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class RegisterDeviceResult {
  public static final ObjectType type = new ObjectType("RegisterDeviceResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
