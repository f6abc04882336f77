/*
 * Exposes only tag, always zero; reading it builds and discards a TextChatMessage object type
 * whose third list holds ChatMessageInterface.descriptor.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class TextChatMessage {

    public static final int tag;

    static {
        tag = 0;
        List of = CollectionsKt.listOf(ChatMessageInterface.descriptor);
        new ObjectType("TextChatMessage", CollectionsKt.emptyList(), of);
    }
}
