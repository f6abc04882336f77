package app.schema;

import X3.O_2;
import X3.Y_2;

public final class NamedValueSummary {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int head = SharedSummaryHead.index;
    // Reading a non-constant type field also forces that class's initializer to run.
    O_2 content = NamedValueSummaryContent.type;
    int tail = SharedSummaryTail.index;
    type = new Y_2("NamedValueSummary");
  }
}
