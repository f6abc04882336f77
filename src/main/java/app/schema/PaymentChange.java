/*
 * Holds the PaymentChange ObjectType, built once at class initialization with no interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class PaymentChange {
  public static final ObjectType type = new ObjectType("PaymentChange", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
