/*
 * Builds the object type named Color, not Color2, at class initialization from two empty lists,
 * exposed as descriptor.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class Color2 {

    public static final ObjectType descriptor;

    static {
        List noDirectives = CollectionsKt.emptyList();
        descriptor = new ObjectType("Color", CollectionsKt.emptyList(), noDirectives);
    }
}
