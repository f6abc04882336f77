package app.schema;

import da.w_2;
import X3.O_2;

public final class FollowingItemConnection {
  /**
   * Built once, on the first access to this class, then shared.
   */
  public static final O_2 type = new O_2("FollowingItemConnection", w_2.a);
}
