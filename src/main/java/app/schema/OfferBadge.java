package app.schema;

import da.w_2;
import X3.O_2;

public final class OfferBadge {
  /**
   * The JVM runs this once, even when threads race on first access.
   */
  public static final O_2 type = new O_2("OfferBadge", w_2.a);
}
