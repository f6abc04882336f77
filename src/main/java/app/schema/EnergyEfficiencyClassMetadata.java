/*
 * Holds the EnergyEfficiencyClassMetadata ObjectType as one shared instance, built at class
 * initialization with empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class EnergyEfficiencyClassMetadata {
  public static final ObjectType type = new ObjectType("EnergyEfficiencyClassMetadata", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
