package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class ListingCity {

    /**
     * CollectionsKt.emptyList() takes the slot where other types pass a type list.
     */
    public static final ObjectType descriptor;

    static {
        List noDirectives = CollectionsKt.emptyList();
        descriptor = new ObjectType("ListingCity", CollectionsKt.emptyList(), noDirectives);
    }
}
