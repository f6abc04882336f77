package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationRecipient {
  /**
   * Only the name string sets this apart from sibling w_2.a types.
   */
  public static final O_2 type = new O_2("ChatConversationRecipient", w_2.a);
}
