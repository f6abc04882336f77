package app.schema;

import Bb.a_2;
import X3.O_2;

public final class ChatConversationOpeningLimitReachedError {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // ChatError is initialized first, because ChatError.type is read here.
    new O_2("ChatConversationOpeningLimitReachedError", a_2.n(ChatError.type));
  }
}
