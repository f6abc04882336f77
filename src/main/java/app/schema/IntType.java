package app.schema;

import graphql.ScalarType;

public final class IntType {

    /**
     * The second argument names the target type as a string, kotlin.Int.
     */
    public static final ScalarType descriptor = new ScalarType("Int", "kotlin.Int");
}
