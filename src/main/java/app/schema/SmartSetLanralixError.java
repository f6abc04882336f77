package app.schema;

import da.w_2;
import X3.O_2;

public final class SmartSetLanralixError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on first read of index; the O_2 is created but not stored.
    new O_2("SmartSetLanralixError", w_2.a);
  }
}
