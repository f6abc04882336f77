package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class SubmitOfferFormFailure {

    /**
     * Not a compile-time constant, so reading it runs this class's static block.
     */
    public static final int tag;

    static {
        tag = 0;
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        new ObjectType("SubmitOfferFormFailure", noDirectives);
    }
}
