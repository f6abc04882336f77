package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class Promotion {

    public static final ObjectType descriptor;

    static {
        List noDirectives = CollectionsKt.emptyList();
        // CollectionsKt.emptyList() takes the slot where other types pass a type list.
        descriptor = new ObjectType("Promotion", CollectionsKt.emptyList(), noDirectives);
    }
}
