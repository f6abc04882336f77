/*
 * Holds the ParametersSummary union, built once after reading three index fields so that those
 * classes are initialized first.
 */
package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class ParametersSummary {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    int content = ParametersSummaryContent.index;
    int tail = SharedSummaryTail.index;
    type = new UnionType("ParametersSummary");
  }
}
