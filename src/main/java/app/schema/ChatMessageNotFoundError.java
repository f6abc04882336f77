package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Exposes only tag, always zero; reading it builds and discards a ChatMessageNotFoundError object
 * type whose third list holds ChatError.type.
 */
public final class ChatMessageNotFoundError {

    public static final int tag;

    static {
        tag = 0;
        List of = CollectionsKt.listOf(ChatError.type);
        new ObjectType("ChatMessageNotFoundError", CollectionsKt.emptyList(), of);
    }
}
