package app.schema;

import da.w_2;
import X3.O_2;

public final class EndOfferUnavailable {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on the first read of index; nothing here keeps the O_2.
    new O_2("EndOfferUnavailable", w_2.a);
  }
}
