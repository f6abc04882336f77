/*
 * Holds the GraphQL mutation root type, named "Mutation", as one static ObjectType.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class MutationRootType {
  public static final ObjectType type = new ObjectType("Mutation", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
