/*
 * Holds the EuTaxResidencyRestriction ObjectType, a single instance built at class initialization
 * with both lists empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class EuTaxResidencyRestriction {
  public static final ObjectType type = new ObjectType("EuTaxResidencyRestriction", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
