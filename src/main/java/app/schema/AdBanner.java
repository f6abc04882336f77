package app.schema;

import X3.Y_2;

public final class AdBanner {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int bar = AdBannerBar.index;
    int card = AdBannerCard.index;
    int carousel = AdBannerCarousel.index;
    int extraElement = AdBannerExtraElement.index;
    int finalElement = AdBannerFinalElement.index;
    // Same five members, in the same order, as SellingData reads first.
    type = new Y_2("AdBanner");
  }
}
