/*
 * Holds the AdBanner union type, built once in the static block after the five classes whose index
 * fields it reads have been initialized.
 */
package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class AdBanner {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int bar = AdBannerBar.index;
    int card = AdBannerCard.index;
    int carousel = AdBannerCarousel.index;
    int extraElement = AdBannerExtraElement.index;
    int finalElement = AdBannerFinalElement.index;
    type = new UnionType("AdBanner");
  }
}
