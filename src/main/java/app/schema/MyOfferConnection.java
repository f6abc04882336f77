package app.schema;

import da.w_2;
import X3.O_2;

public final class MyOfferConnection {
  /**
   * Only the name string sets this apart from the other w_2.a types.
   */
  public static final O_2 type = new O_2("MyOfferConnection", w_2.a);
}
