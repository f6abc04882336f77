package app.schema;

import graphql.ScalarType;

public final class StringType {

    /**
     * The second argument names the target type as a string, kotlin.String.
     */
    public static final ScalarType descriptor = new ScalarType("String", "kotlin.String");
}
