/*
 * Holds the FormOfSale ObjectType, created once at initialization with empty lists.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class FormOfSale {
  public static final ObjectType type = new ObjectType("FormOfSale", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
