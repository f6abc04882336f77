package app.schema;

import da.w_2;
import X3.O_2;

public final class OfferFormContact {
  /**
   * Created once when the class initializes and reused afterwards.
   */
  public static final O_2 type = new O_2("OfferFormContact", w_2.a);
}
