package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class Color2 {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // The schema name is Color, not the Java class name Color2.
        descriptor = new ObjectType("Color", noDirectives);
    }
}
