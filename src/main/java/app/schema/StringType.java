/*
 * Declares the String custom scalar, paired with the class name kotlin.String.
 */
package app.schema;

import com.apollographql.apollo3.api.CustomScalarType;


public final class StringType {

    public static final CustomScalarType descriptor = new CustomScalarType("String", "kotlin.String");
}
