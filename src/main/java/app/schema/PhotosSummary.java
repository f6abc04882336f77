package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class PhotosSummary {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    int content = PhotosSummaryContent.index;
    int tail = SharedSummaryTail.index;
    // Same head and tail as the other summaries; only PhotosSummaryContent differs.
    type = new UnionType("PhotosSummary");
  }
}
