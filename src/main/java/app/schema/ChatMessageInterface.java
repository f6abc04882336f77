package app.schema;

import graphql.ParameterType2;

public final class ChatMessageInterface {

    /**
     * Shared descriptor that TextChatMessage and SystemChatMessage both pass in their lists.
     */
    public static final ParameterType2 descriptor = new ParameterType2("ChatMessageInterface");
}
