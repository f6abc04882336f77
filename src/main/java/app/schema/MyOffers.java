package app.schema;

import da.w_2;
import X3.O_2;

public final class MyOffers {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on first read of index from SellingData; the O_2 is dropped.
    new O_2("MyOffers", w_2.a);
  }
}
