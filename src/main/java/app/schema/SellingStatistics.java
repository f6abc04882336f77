package app.schema;

import da.w_2;
import X3.O_2;

public final class SellingStatistics {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The O_2 is not kept; this block runs once, from SellingData's read.
    new O_2("SellingStatistics", w_2.a);
  }
}
