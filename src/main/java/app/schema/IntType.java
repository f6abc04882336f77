/*
 * Declares the Int custom scalar, paired with the class name kotlin.Int.
 */
package app.schema;

import com.apollographql.apollo3.api.CustomScalarType;


public final class IntType {

    public static final CustomScalarType descriptor = new CustomScalarType("Int", "kotlin.Int");
}
