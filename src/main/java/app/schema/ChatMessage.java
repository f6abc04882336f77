package app.schema;

import X3.Y_2;

public final class ChatMessage {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int marketing = MarketingChatMessage.index;
    int photo = PhotoChatMessage.index;
    int other = OtherChatMessage.index;
    int additional = AdditionalChatMessage.index;
    // Marketing and photo members each initialize ChatMessageInterface inside their own blocks.
    type = new Y_2("ChatMessage");
  }
}
