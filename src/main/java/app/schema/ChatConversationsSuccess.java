package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationsSuccess {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Executes once, on first read of index; the O_2 is not stored.
    new O_2("ChatConversationsSuccess", w_2.a);
  }
}
