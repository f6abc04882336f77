package app.schema;

import Bb.a_2;
import X3.O_2;

public final class PhotoChatMessage {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // ChatMessageInterface is initialized first because its descriptor field is read here.
    new O_2("PhotoChatMessage", a_2.n(ChatMessageInterface.descriptor));
  }
}
