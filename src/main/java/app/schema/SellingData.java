/*
 * Holds the SellingData union, built after nine index reads initialize their classes; five are
 * shared with AdBanner, and each class's static block runs only once, whichever union loads first.
 */
package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class SellingData {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int bar = AdBannerBar.index;
    int card = AdBannerCard.index;
    int carousel = AdBannerCarousel.index;
    int extraElement = AdBannerExtraElement.index;
    int finalElement = AdBannerFinalElement.index;
    int section = SellingDataSection.index;
    int myOffers = MyOffers.index;
    int panel = SellingDataPanel.index;
    int statistics = SellingStatistics.index;
    type = new UnionType("SellingData");
  }
}
