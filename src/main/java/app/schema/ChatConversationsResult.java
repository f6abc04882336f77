package app.schema;

import X3.Y_2;

public final class ChatConversationsResult {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int failure = ChatConversationsFailure.index;
    int success = ChatConversationsSuccess.index;
    // A throw in either member's static block leaves this type unset.
    type = new Y_2("ChatConversationsResult");
  }
}
