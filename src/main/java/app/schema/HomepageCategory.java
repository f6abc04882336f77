package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class HomepageCategory {

    public static final ObjectType descriptor;

    static {
        // Reading CategoryItem.type initializes that class before this descriptor is built.
        List of = CollectionsKt.listOf(CategoryItem.type);
        descriptor = new ObjectType("HomepageCategory", CollectionsKt.emptyList(), of);
    }
}
