package app.schema;

import X3.I_2;

public final class ChatError {
  /**
   * Takes only a name; the chat error types read it before building.
   */
  public static final I_2 type = new I_2("ChatError");
}
