package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatMessageConnection {
  /**
   * The JVM runs this initializer once, even across threads.
   */
  public static final O_2 type = new O_2("ChatMessageConnection", w_2.a);
}
