package app.schema;

import da.w_2;
import X3.O_2;

public final class AdBannerBar {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, on the first read of index, from AdBanner or SellingData.
    new O_2("AdBannerBar", w_2.a);
  }
}
