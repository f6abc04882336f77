/*
 * Builds and discards a CreateChatMessageSuccess object type during class initialization;
 * CreateChatMessageResult reads tag, always zero, to trigger it.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class CreateChatMessageSuccess {

    public static final int tag;

    static {
        tag = 0;
        List noDirectives = CollectionsKt.emptyList();
        new ObjectType("CreateChatMessageSuccess", CollectionsKt.emptyList(), noDirectives);
    }
}
