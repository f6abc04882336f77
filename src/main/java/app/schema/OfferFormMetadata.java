package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class OfferFormMetadata {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // Built once during class initialization; all readers get the same instance.
        descriptor = new ObjectType("OfferFormMetadata", noDirectives);
    }
}
