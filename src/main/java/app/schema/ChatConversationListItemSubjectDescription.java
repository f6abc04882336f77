package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationListItemSubjectDescription {
  /**
   * The JVM guarantees this initializer runs once, even across threads.
   */
  public static final O_2 type = new O_2("ChatConversationListItemSubjectDescription", w_2.a);
}
