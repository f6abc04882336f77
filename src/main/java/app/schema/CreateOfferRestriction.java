package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class CreateOfferRestriction {

    /**
     * Built once during class initialization; all readers get the same instance.
     */
    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        descriptor = new ObjectType("CreateOfferRestriction", noDirectives);
    }
}
