/*
 * Builds the object type named Button, not Button2, at class initialization from two empty lists,
 * exposed as descriptor.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class Button2 {

    public static final ObjectType descriptor;

    static {
        List noDirectives = CollectionsKt.emptyList();
        descriptor = new ObjectType("Button", CollectionsKt.emptyList(), noDirectives);
    }
}
