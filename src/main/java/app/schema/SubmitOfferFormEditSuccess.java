package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class SubmitOfferFormEditSuccess {

    /**
     * Blank final set in the static block, so reading it initializes this class.
     */
    public static final int tag;

    static {
        tag = 0;
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        new ObjectType("SubmitOfferFormEditSuccess", noDirectives);
    }
}
