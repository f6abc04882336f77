package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class Purchase2 {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // The schema name is Purchase, not the Java class name Purchase2.
        descriptor = new ObjectType("Purchase", noDirectives);
    }
}
