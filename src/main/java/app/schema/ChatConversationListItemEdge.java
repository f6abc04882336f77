package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationListItemEdge {
  /**
   * Static final, so every reader sees this one O_2 instance.
   */
  public static final O_2 type = new O_2("ChatConversationListItemEdge", w_2.a);
}
