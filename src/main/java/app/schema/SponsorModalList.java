package app.schema;

import da.w_2;
import X3.O_2;

public final class SponsorModalList {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on first read of index; nothing here keeps the O_2.
    new O_2("SponsorModalList", w_2.a);
  }
}
