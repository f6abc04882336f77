package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class ConditionMetadata {

    /**
     * NoDirectives.INSTANCE takes the slot where other types pass a type list.
     */
    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        descriptor = new ObjectType("ConditionMetadata", noDirectives);
    }
}
