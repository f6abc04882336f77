package app.schema;

import da.w_2;
import X3.O_2;

public final class SavedParameterValueSelections {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The O_2 is created and dropped; only the initializer running matters to readers of index.
    new O_2("SavedParameterValueSelections", w_2.a);
  }
}
