package app.schema;

import da.w_2;
import X3.O_2;

public final class OfferConditionV2 {
  /**
   * Initialized on first access to the class and reused from then on.
   */
  public static final O_2 type = new O_2("OfferConditionV2", w_2.a);
}
