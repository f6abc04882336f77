package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class Banner {

    /**
     * Built once in the static block and shared through this static final field.
     */
    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        descriptor = new ObjectType("Banner", noDirectives);
    }
}
