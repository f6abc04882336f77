package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class Promotion {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // NoDirectives.INSTANCE takes the slot where other types pass a type list.
        descriptor = new ObjectType("Promotion", noDirectives);
    }
}
