package app.schema;

import da.w_2;
import X3.O_2;

public final class FullScreenImageStory {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on first read of index; the new O_2 is dropped.
    new O_2("FullScreenImageStory", w_2.a);
  }
}
