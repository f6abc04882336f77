package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class Button2 {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // The schema name is Button, not the Java class name Button2.
        descriptor = new ObjectType("Button", noDirectives);
    }
}
