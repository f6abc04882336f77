package app.schema;

import Bb.a_2;
import X3.O_2;

public final class ChatConversationWritingDisabledError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Reading ChatError.type initializes ChatError before this block continues.
    new O_2("ChatConversationWritingDisabledError", a_2.n(ChatError.type));
  }
}
