package app.schema;

import X3.Y_2;

public final class ParametersSummary {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    int content = ParametersSummaryContent.index;
    int tail = SharedSummaryTail.index;
    // Head and tail are shared with the other summary unions; content differs.
    type = new Y_2("ParametersSummary");
  }
}
