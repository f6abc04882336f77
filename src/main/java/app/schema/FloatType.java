/*
 * Declares the Float custom scalar, paired with the class name kotlin.Float.
 */
package app.schema;

import com.apollographql.apollo3.api.CustomScalarType;


public final class FloatType {

    public static final CustomScalarType descriptor = new CustomScalarType("Float", "kotlin.Float");
}
