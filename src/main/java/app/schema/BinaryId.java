package app.schema;

import graphql.ScalarType;

public final class BinaryId {

    /**
     * The target type string is kotlin.Any, so no narrower type is named.
     */
    public static final ScalarType descriptor = new ScalarType("BinaryId", "kotlin.Any");
}
