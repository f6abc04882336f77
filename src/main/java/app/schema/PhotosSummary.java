package app.schema;

import X3.Y_2;

public final class PhotosSummary {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    int content = PhotosSummaryContent.index;
    int tail = SharedSummaryTail.index;
    // Same head and tail as the other summaries; only PhotosSummaryContent differs.
    type = new Y_2("PhotosSummary");
  }
}
