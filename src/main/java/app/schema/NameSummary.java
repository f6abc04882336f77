package app.schema;

import X3.Y_2;

public final class NameSummary {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    int content = NameSummaryContent.index;
    int tail = SharedSummaryTail.index;
    // Same head and tail as the other summaries; only NameSummaryContent differs.
    type = new Y_2("NameSummary");
  }
}
