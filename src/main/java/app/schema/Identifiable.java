/*
 * Holds the GraphQL interface "Identifiable", built from its name alone with
 * InterfaceType.Builder.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;

public final class Identifiable {
  public static final InterfaceType type = new InterfaceType.Builder("Identifiable").build();
}
