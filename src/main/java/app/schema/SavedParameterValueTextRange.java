package app.schema;

import da.w_2;
import X3.O_2;

public final class SavedParameterValueTextRange {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The O_2 is not stored; reading index is what triggers this block.
    new O_2("SavedParameterValueTextRange", w_2.a);
  }
}
