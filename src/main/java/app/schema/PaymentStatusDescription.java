/*
 * Holds the PaymentStatusDescription ObjectType as one shared instance, created at class
 * initialization with empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class PaymentStatusDescription {
  public static final ObjectType type = new ObjectType("PaymentStatusDescription", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
