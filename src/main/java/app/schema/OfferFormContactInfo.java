package app.schema;

import da.w_2;
import X3.O_2;

public final class OfferFormContactInfo {
  /**
   * Static final, so every reader sees this same O_2 instance.
   */
  public static final O_2 type = new O_2("OfferFormContactInfo", w_2.a);
}
