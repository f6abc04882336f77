package app.schema;

import da.w_2;
import X3.O_2;

public final class NearbyPickupPoint {
  /**
   * Static final, so the same O_2 is seen by every caller.
   */
  public static final O_2 type = new O_2("NearbyPickupPoint", w_2.a);
}
