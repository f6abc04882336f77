package app.schema;

import da.w_2;
import X3.O_2;

public final class PickupPoint {
  /**
   * The JVM runs this initializer once, even under concurrent first access.
   */
  public static final O_2 type = new O_2("PickupPoint", w_2.a);
}
