package app.schema;

import da.w_2;
import X3.O_2;

public final class EndOfferSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on the first read of index; the O_2 is not stored.
    new O_2("EndOfferSuccess", w_2.a);
  }
}
