package app.schema;

import X3.Y_2;

public final class OfferDetails {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int nameAndValue = NameAndValue.index;
    int alternativeView = AlternativeDetailsView.index;
    // Same two members as FormsOfSaleDescriptionV2, read in the same order.
    type = new Y_2("OfferDetails");
  }
}
