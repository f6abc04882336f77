package app.schema;

import da.w_2;
import X3.O_2;

public final class AdBannerAction {
  /**
   * Built once, on first access to the class, then shared.
   */
  public static final O_2 type = new O_2("AdBannerAction", w_2.a);
}
