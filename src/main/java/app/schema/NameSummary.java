package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class NameSummary {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    int content = NameSummaryContent.index;
    int tail = SharedSummaryTail.index;
    // Same head and tail as the other summaries; only NameSummaryContent differs.
    type = new UnionType("NameSummary");
  }
}
