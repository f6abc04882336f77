package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class ChatConversationsResult {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int failure = ChatConversationsFailure.index;
    int success = ChatConversationsSuccess.index;
    // A throw in either member's static block leaves this type unset.
    type = new UnionType("ChatConversationsResult");
  }
}
