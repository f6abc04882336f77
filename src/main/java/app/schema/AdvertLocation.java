/*
 * Builds the AdvertLocation object type once at class initialization, from its name and two empty
 * lists, exposed as descriptor.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class AdvertLocation {

    public static final ObjectType descriptor;

    static {
        List noDirectives = CollectionsKt.emptyList();
        descriptor = new ObjectType("AdvertLocation", CollectionsKt.emptyList(), noDirectives);
    }
}
