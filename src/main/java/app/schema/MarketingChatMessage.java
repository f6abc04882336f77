package app.schema;

import Bb.a_2;
import X3.O_2;

public final class MarketingChatMessage {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Reading descriptor initializes ChatMessageInterface before this O_2 is built.
    new O_2("MarketingChatMessage", a_2.n(ChatMessageInterface.descriptor));
  }
}
