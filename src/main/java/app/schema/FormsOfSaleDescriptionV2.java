package app.schema;

import X3.Y_2;

public final class FormsOfSaleDescriptionV2 {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int nameAndValue = NameAndValue.index;
    int alternativeView = AlternativeDetailsView.index;
    // Same two members as OfferDetails; each initializes only once overall.
    type = new Y_2("FormsOfSaleDescriptionV2");
  }
}
