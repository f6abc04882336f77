package app.schema;

import graphql.ObjectType;
import java.util.List;
import util.CollectionUtils;

public final class SystemChatMessage {

    public static final int tag;

    static {
        tag = 0;
        // Reading ChatMessageInterface.descriptor initializes that class before this type is
        // built.
        List of = CollectionUtils.of(ChatMessageInterface.descriptor);
        new ObjectType("SystemChatMessage", of);
    }
}
