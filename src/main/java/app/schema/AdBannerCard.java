package app.schema;

import da.w_2;
import X3.O_2;

public final class AdBannerCard {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs once, from AdBanner or SellingData; the O_2 is dropped.
    new O_2("AdBannerCard", w_2.a);
  }
}
