/*
 * Maps the schema's Boolean scalar to the kotlin.Boolean type name.
 */
package app.schema;

import com.apollographql.apollo3.api.CustomScalarType;


public final class BooleanScalar {
  public static final CustomScalarType type = new CustomScalarType("Boolean", "kotlin.Boolean");
}
