package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class PickupPointsMapElement {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int cluster = PickupPointsMapCluster.index;
    int point = PickupPointsMapPoint.index;
    // Cluster and point are initialized first; a throw leaves type unset.
    type = new UnionType("PickupPointsMapElement");
  }
}
