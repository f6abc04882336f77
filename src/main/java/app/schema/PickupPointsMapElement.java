package app.schema;

import X3.Y_2;

public final class PickupPointsMapElement {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int cluster = PickupPointsMapCluster.index;
    int point = PickupPointsMapPoint.index;
    // Cluster and point are initialized first; a throw leaves type unset.
    type = new Y_2("PickupPointsMapElement");
  }
}
