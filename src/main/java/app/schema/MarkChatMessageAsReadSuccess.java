package app.schema;

import da.w_2;
import X3.O_2;

public final class MarkChatMessageAsReadSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // The O_2 is never kept; only running this block has an effect here.
    new O_2("MarkChatMessageAsReadSuccess", w_2.a);
  }
}
