/*
 * Builds the CreateChatMessageResult union descriptor only after reading one static field from
 * each of its five member classes, so each is initialized first; the values read go unused.
 */
package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class CreateChatMessageResult {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = ToTextWatcher.tag;
        int i2 = ChatConversationNotFoundError.index;
        int i3 = ChatConversationOpeningLimitReachedError.index;
        int i4 = ChatConversationWritingDisabledError.index;
        int i5 = CreateChatMessageSuccess.tag;
        descriptor = new UnionType("CreateChatMessageResult");
    }
}
