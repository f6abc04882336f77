package app.schema;

import X3.Y_2;

public final class SponsorModalElement {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int list = SponsorModalList.index;
    int text = SponsorModalText.index;
    // List and text members initialize first, in this order, before the union.
    type = new Y_2("SponsorModalElement");
  }
}
