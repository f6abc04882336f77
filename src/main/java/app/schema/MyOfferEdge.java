package app.schema;

import da.w_2;
import X3.O_2;

public final class MyOfferEdge {
  /**
   * Static final, so every reader gets this same O_2 instance.
   */
  public static final O_2 type = new O_2("MyOfferEdge", w_2.a);
}
