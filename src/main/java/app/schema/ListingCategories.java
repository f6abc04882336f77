package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class ListingCategories {

    /**
     * The name string, not the Java class name, identifies this type.
     */
    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        descriptor = new ObjectType("ListingCategories", noDirectives);
    }
}
