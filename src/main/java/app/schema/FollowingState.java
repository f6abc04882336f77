package app.schema;

import da.w_2;
import X3.O_2;

public final class FollowingState {
  /**
   * Static final, so this O_2 is built once and shared.
   */
  public static final O_2 type = new O_2("FollowingState", w_2.a);
}
