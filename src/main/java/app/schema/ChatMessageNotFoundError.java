package app.schema;

import graphql.ObjectType;
import java.util.List;
import util.CollectionUtils;

public final class ChatMessageNotFoundError {

    public static final int tag;

    static {
        tag = 0;
        // Reading ChatError.type initializes that class before this type is built.
        List of = CollectionUtils.of(ChatError.type);
        new ObjectType("ChatMessageNotFoundError", of);
    }
}
