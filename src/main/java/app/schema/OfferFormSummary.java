package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class OfferFormSummary {

    /**
     * Static final, so every reader shares one descriptor built at class initialization.
     */
    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        descriptor = new ObjectType("OfferFormSummary", noDirectives);
    }
}
