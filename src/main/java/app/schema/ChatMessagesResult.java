package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class ChatMessagesResult {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = ToTextWatcher.tag;
        int i2 = ConversationMessagesState.tag;
        int i3 = ChatConversationNotFoundError.index;
        int i4 = ChatMessages.tag;
        // Constructed only after the four member classes above have been initialized.
        descriptor = new UnionType("ChatMessagesResult");
    }
}
