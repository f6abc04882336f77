package app.schema;

import Bb.a_2;
import X3.O_2;

public final class ChatConversationNotFoundError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Reading ChatError.type initializes ChatError before this O_2 is built.
    new O_2("ChatConversationNotFoundError", a_2.n(ChatError.type));
  }
}
