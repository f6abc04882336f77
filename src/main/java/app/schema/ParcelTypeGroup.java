package app.schema;

import da.w_2;
import X3.O_2;

public final class ParcelTypeGroup {
  /**
   * Static final, so this O_2 is built once and reused.
   */
  public static final O_2 type = new O_2("ParcelTypeGroup", w_2.a);
}
