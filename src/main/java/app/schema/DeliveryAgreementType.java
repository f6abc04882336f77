/*
 * Holds the GraphQL object type named "DeliveryAgreement" as one static ObjectType with two empty
 * lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public final class DeliveryAgreementType {
  public static final ObjectType type = new ObjectType("DeliveryAgreement", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
