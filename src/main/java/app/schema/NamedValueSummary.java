/*
 * Holds the NamedValueSummary union, built after three classes initialize; the middle one is
 * reached through its ObjectType field rather than an index.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;


public final class NamedValueSummary {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    ObjectType content = NamedValueSummaryContent.type;
    int tail = SharedSummaryTail.index;
    type = new UnionType("NamedValueSummary");
  }
}
