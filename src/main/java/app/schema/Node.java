/*
 * Holds the GraphQL interface "Node", built from its name alone with InterfaceType.Builder.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;

public final class Node {
  public static final InterfaceType type = new InterfaceType.Builder("Node").build();
}
