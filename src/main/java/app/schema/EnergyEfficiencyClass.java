/*
 * Holds the EnergyEfficiencyClass ObjectType, constructed once at class initialization with no
 * interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class EnergyEfficiencyClass {
  public static final ObjectType type = new ObjectType("EnergyEfficiencyClass", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
