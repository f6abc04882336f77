package app.schema;

import da.w_2;
import X3.O_2;

public final class ParcelType {
  /**
   * Built once when the class initializes, using the shared w_2.a argument.
   */
  public static final O_2 type = new O_2("ParcelType", w_2.a);
}
