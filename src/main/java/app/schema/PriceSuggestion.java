package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class PriceSuggestion {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // Built once in the static block and shared through this static final field.
        descriptor = new ObjectType("PriceSuggestion", noDirectives);
    }
}
