package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class OfferDetails {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int nameAndValue = NameAndValue.index;
    int alternativeView = AlternativeDetailsView.index;
    // Same two members as FormsOfSaleDescriptionV2, read in the same order.
    type = new UnionType("OfferDetails");
  }
}
