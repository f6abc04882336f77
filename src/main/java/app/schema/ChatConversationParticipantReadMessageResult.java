package app.schema;

import da.w_2;
import X3.O_2;

public final class ChatConversationParticipantReadMessageResult {
  /**
   * Created during class initialization; later reads return the same instance.
   */
  public static final O_2 type = new O_2("ChatConversationParticipantReadMessageResult", w_2.a);
}
