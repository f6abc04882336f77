/*
 * Builds the object type named Purchase, not Purchase2, at class initialization from two empty
 * lists, exposed as descriptor.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class Purchase2 {

    public static final ObjectType descriptor;

    static {
        List noDirectives = CollectionsKt.emptyList();
        descriptor = new ObjectType("Purchase", CollectionsKt.emptyList(), noDirectives);
    }
}
