package app.schema;

import da.w_2;
import X3.O_2;

public final class NameAndValue {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // Runs on first read of index, from OfferDetails or FormsOfSaleDescriptionV2.
    new O_2("NameAndValue", w_2.a);
  }
}
