package app.schema;

import graphql.ObjectType;
import java.util.List;
import util.CollectionUtils;

public final class HomepageCategory {

    public static final ObjectType descriptor;

    static {
        // Reading CategoryItem.descriptor initializes that class before this descriptor is built.
        List of = CollectionUtils.of(CategoryItem.descriptor);
        descriptor = new ObjectType("HomepageCategory", of);
    }
}
