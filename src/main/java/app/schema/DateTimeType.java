/*
 * Declares the custom scalar "DateTime", paired with the class name java.time.OffsetDateTime.
 */
package app.schema;

import com.apollographql.apollo3.api.CustomScalarType;

public final class DateTimeType {
  public static final CustomScalarType type = new CustomScalarType("DateTime", "java.time.OffsetDateTime");
}
