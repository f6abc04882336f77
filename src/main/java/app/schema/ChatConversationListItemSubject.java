package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationListItemSubject {
  /**
   * Built once at class initialization and then shared by every caller.
   */
  public static final O_2 type = new O_2("ChatConversationListItemSubject", w_2.a);
}
