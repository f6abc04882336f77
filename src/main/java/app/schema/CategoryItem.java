/*
 * Holds the GraphQL interface "CategoryItem", built from its name alone with
 * InterfaceType.Builder.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;

public final class CategoryItem {
  public static final InterfaceType type = new InterfaceType.Builder("CategoryItem").build();
}
