package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationSubject {
  /**
   * The JVM runs this initializer exactly once, even under concurrent access.
   */
  public static final O_2 type = new O_2("ChatConversationSubject", w_2.a);
}
