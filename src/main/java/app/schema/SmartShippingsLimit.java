package app.schema;

import da.w_2;
import X3.O_2;

public final class SmartShippingsLimit {
  /**
   * Only the name string differs from the sibling w_2.a types.
   */
  public static final O_2 type = new O_2("SmartShippingsLimit", w_2.a);
}
