package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class FormsOfSaleDescriptionV2 {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int nameAndValue = NameAndValue.index;
    int alternativeView = AlternativeDetailsView.index;
    // Same two members as OfferDetails; each initializes only once overall.
    type = new UnionType("FormsOfSaleDescriptionV2");
  }
}
