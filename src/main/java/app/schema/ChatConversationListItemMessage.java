package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationListItemMessage {
  /**
   * The JVM runs this initializer once, even under concurrent first access.
   */
  public static final O_2 type = new O_2("ChatConversationListItemMessage", w_2.a);
}
