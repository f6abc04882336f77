package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationsFailure {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Executes once, on first read of index; nothing keeps the O_2.
    new O_2("ChatConversationsFailure", w_2.a);
  }
}
