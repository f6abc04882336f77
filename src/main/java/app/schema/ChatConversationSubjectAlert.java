package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationSubjectAlert {
  /**
   * Created during class initialization and kept for the program's lifetime.
   */
  public static final O_2 type = new O_2("ChatConversationSubjectAlert", w_2.a);
}
