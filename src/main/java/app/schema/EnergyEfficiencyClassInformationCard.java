package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class EnergyEfficiencyClassInformationCard {
  /**
   * Static final field, so the same ObjectType is returned on every read.
   */
  public static final ObjectType type = new ObjectType("EnergyEfficiencyClassInformationCard", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
