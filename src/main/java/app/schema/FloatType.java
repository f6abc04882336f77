package app.schema;

import graphql.ScalarType;

public final class FloatType {

    /**
     * The second argument names the target type as a string, kotlin.Float.
     */
    public static final ScalarType descriptor = new ScalarType("Float", "kotlin.Float");
}
