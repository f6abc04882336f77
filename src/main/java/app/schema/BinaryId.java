/*
 * Declares the custom scalar BinaryId, paired with the class name kotlin.Any.
 */
package app.schema;

import com.apollographql.apollo3.api.CustomScalarType;


public final class BinaryId {

    public static final CustomScalarType descriptor = new CustomScalarType("BinaryId", "kotlin.Any");
}
